/*
 * Builds one component from a container. In kind 0 it gets the Context from the container and
 * turns one platform reading, chosen by the extractor's typeId, into a LibraryVersion labelled
 * with this object's name. Any other kind hands off to the held factory and traces the call under
 * that name. Each branch casts the payload without a check, so the payload's type must match the
 * kind.
 */
package app.libraries;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentFactory;
import components.ComponentHolder;

import container.ComponentContainer;

import app.analytics.RegistrarComponent;

/**
 * Kind 0 reads a platform detail (SDK levels, device type or installer) into a LibraryVersion;
 * any other kind runs the held factory inside a trace section.
 */
public final class LibraryVersionComponent implements ComponentFactory {
  public final String name;
  public final int kind;
  public final Object payload;

  /**
   * Argument order differs from field order: kind comes first, then the payload, then the name
   * that serves as the library name or the trace label.
   */
  public LibraryVersionComponent(int kind, Object factory, String name) {
    this.kind = kind;
    this.name = name;
    this.payload = factory;
  }

  @Override
  public final Object create(ComponentContainer container) {
    int kind = this.kind;
    Object payload = this.payload;
    String name = this.name;
    switch (kind) {
      case 0:
        {
          VersionExtractor extractor = (VersionExtractor) payload;
          Context context = (Context) container.get(Context.class);
          int typeId = ((RegistrarComponent) extractor).typeId;
          // Stays empty whenever a reading is unavailable, so the LibraryVersion is always built
          // with a non-null version.
          String defaultStr = "";
          switch (typeId) {
            case 15:
              {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                  defaultStr = String.valueOf(applicationInfo.targetSdkVersion);
                }
                break;
              }

            case 16:
              {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API 24, so older devices report
                // an empty string here.
                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                  defaultStr = String.valueOf(applicationInfo.minSdkVersion);
                }
                break;
              }

            // The checks run in order and the first match wins: a device that reports both the
            // television and watch features gets "tv". The embedded feature is probed only on API
            // 26 and up. When nothing matches, the string stays empty.
            case 17:
              {
                int i = Build.VERSION.SDK_INT;
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                  defaultStr = "tv";
                } else if (context
                    .getPackageManager()
                    .hasSystemFeature("android.hardware.type.watch")) {
                  defaultStr = "watch";
                } else if (context
                    .getPackageManager()
                    .hasSystemFeature("android.hardware.type.automotive")) {
                  defaultStr = "auto";
                } else if (i >= 26
                    && context
                        .getPackageManager()
                        .hasSystemFeature("android.hardware.type.embedded")) {
                  defaultStr = "embedded";
                }
                break;
              }

            default:
              {
                // Every typeId other than 15, 16 or 17 lands here and reports the installer
                // package. A null installer leaves the string empty.
                String installerPackageName =
                    context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                  defaultStr = FirebaseCommonRegistrar.safeValue(installerPackageName);
                }
                break;
              }
          }
          return new LibraryVersion(name, defaultStr);
        }

      default:
        {
          ComponentHolder factory2 = (ComponentHolder) payload;
          try {
            // endSection sits in the finally block, so the section is closed even when the factory
            // throws.
            Trace.beginSection(name);
            return factory2.factory.create(container);
          } finally {
            Trace.endSection();
          }
        }
    }
  }
}
