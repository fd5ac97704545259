#!/usr/bin/env python3
"""Helpers for tools/setup.sh and tools/aapt.sh, driven by tools/aars.txt.

fetch-pom         print a POM that resolves every AAR alone (type aar, no transitive dependencies)
missing REPO      print the AARs not yet installed as jars in the local repository REPO
install REPO      install each fetched AAR's classes (classes.jar + libs/*.jar) as a jar with a minimal POM
res REPO DIR      unpack each AAR's res/ and manifest into DIR/<artifact>/, fixed for Debian's old aapt,
                  and print the resource folders and the packages (for --extra-packages)
"""
import os, re, sys, zipfile

HERE = os.path.dirname(os.path.abspath(__file__))


def aars():
    for line in open(os.path.join(HERE, "aars.txt")):
        line = line.strip()
        if line and not line.startswith("#"):
            g, a, v = line.split()[0].split(":")
            yield g, a, v


def path(repo, g, a, v, ext):
    return os.path.join(repo, *g.split("."), a, v, f"{a}-{v}.{ext}")


def marker(repo, g, a, v):
    return path(repo, g, a, v, "aar") + ".installed"


def fetch_pom():
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in aars())
    print('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
          '<groupId>local</groupId><artifactId>aar-fetch</artifactId><version>1</version>'
          f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')


def install(repo):
    for g, a, v in aars():
        if os.path.exists(marker(repo, g, a, v)):
            continue
        seen = set()
        with zipfile.ZipFile(path(repo, g, a, v, "aar")) as aar, \
                zipfile.ZipFile(path(repo, g, a, v, "jar"), "w", zipfile.ZIP_DEFLATED) as out:
            inner = [n for n in aar.namelist() if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]
            for name in inner:
                with aar.open(name) as f, zipfile.ZipFile(f) as jar:
                    for entry in jar.infolist():
                        if entry.filename in seen or re.match(r"META-INF/.*\.(SF|RSA|DSA)$", entry.filename):
                            continue
                        seen.add(entry.filename)
                        out.writestr(entry, jar.read(entry))
        with open(path(repo, g, a, v, "pom"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    f'<groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></project>\n')
        with open(os.path.join(os.path.dirname(path(repo, g, a, v, "jar")), "_remote.repositories"), "a") as f:
            f.write(f"{a}-{v}.jar>=\n{a}-{v}.pom>=\n")  # installed locally, not to be fetched
        open(marker(repo, g, a, v), "w").close()


def res(repo, out):
    dirs, packages = [], []
    for g, a, v in aars():
        dest = os.path.join(out, f"{a}-{v}")
        if not os.path.isdir(dest):
            with zipfile.ZipFile(path(repo, g, a, v, "aar")) as aar:
                for name in aar.namelist():
                    if name.startswith("res/") or name == "AndroidManifest.xml":
                        aar.extract(name, dest)
            for root, _, files in os.walk(os.path.join(dest, "res")):
                for fn in files:
                    p = os.path.join(root, fn)
                    if not fn.endswith(".xml"):
                        continue
                    text = open(p, encoding="utf-8").read()
                    fixed = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
                    fixed = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", fixed)
                    if fixed != text:
                        open(p, "w", encoding="utf-8").write(fixed)
        manifest = os.path.join(dest, "AndroidManifest.xml")
        if os.path.isdir(os.path.join(dest, "res")) and os.path.exists(manifest):
            dirs.append(os.path.join(dest, "res"))
            packages.append(re.search(r'package="([^"]+)"', open(manifest).read()).group(1))
    print(" ".join(dirs))
    print(":".join(sorted(set(packages))))


if __name__ == "__main__":
    cmd = sys.argv[1]
    if cmd == "fetch-pom":
        fetch_pom()
    elif cmd == "missing":
        print("\n".join(f"{g}:{a}:{v}" for g, a, v in aars() if not os.path.exists(marker(sys.argv[2], g, a, v))))
    elif cmd == "install":
        install(sys.argv[2])
    elif cmd == "res":
        res(sys.argv[2], sys.argv[3])
