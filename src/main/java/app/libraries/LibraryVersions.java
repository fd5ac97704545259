/*
 * Formats a fixed set of library versions once, at construction. On describe it appends whatever
 * versions are currently registered in the shared store, reading that set under a lock on it.
 */
package app.libraries;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersions {
  public final String versionString;
  public final VersionStore store;

  public LibraryVersions(Set<LibraryVersion> libraryVersions, VersionStore store) {
    this.versionString = formatVersions(libraryVersions);
    this.store = store;
  }

  // Joins the entries as "name/version", separated by single spaces.
  public static String formatVersions(Set<LibraryVersion> libraryVersions) {
    // An empty set gives an empty string. No trailing space appears, because the separator is
    // added only when another entry follows.
    StringBuilder versions = new StringBuilder();
    Iterator<LibraryVersion> versionIterator = libraryVersions.iterator();
    while (versionIterator.hasNext()) {
      LibraryVersion version = versionIterator.next();
      versions.append(version.libraryName);
      versions.append('/');
      versions.append(version.version);
      if (versionIterator.hasNext()) {
        versions.append(' ');
      }
    }

    return versions.toString();
  }

  @SuppressWarnings("unchecked")
  public final String describe() {
    Set<LibraryVersion> registered;
    synchronized (store.versions) {
      registered = Collections.unmodifiableSet((Set<LibraryVersion>) store.versions);
    }
    // With nothing registered, the cached string is returned unchanged. Otherwise the registered
    // entries follow after one space: "a/1 b/2" plus {c/3} gives "a/1 b/2 c/3".
    if (registered.isEmpty()) {
      return versionString;
    }

    Set<LibraryVersion> current;
    synchronized (store.versions) {
      current = Collections.unmodifiableSet((Set<LibraryVersion>) store.versions);
    }
    return versionString + ' ' + formatVersions(current);
  }
}
