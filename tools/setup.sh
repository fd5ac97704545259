#!/usr/bin/env bash
# Prepares a clean machine for the build: Debian's aapt and framework-res.apk, then every AAR in
# tools/aars.txt fetched alone (no transitive resolution) and installed into the local Maven
# repository as a plain jar (classes.jar with any libs/*.jar merged in) under the same coordinates,
# with a minimal POM. The pom lists the whole closure; tools/aapt.sh reads the AARs' res/ later.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
repo="${MAVEN_REPO:-$HOME/.m2/repository}"
python3 tools/aars.py fetch-pom > /tmp/aar-fetch-pom.xml
todo=$(python3 tools/aars.py missing "$repo")
if [ -n "$todo" ]; then
  mvn -B -q -f /tmp/aar-fetch-pom.xml dependency:resolve -DexcludeTransitive=true
  python3 tools/aars.py install "$repo"
fi
