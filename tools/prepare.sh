#!/usr/bin/env bash
# Runs in Maven's generate-sources phase.
# 1. Links the src/main/java files named in tools/sources.txt (the build's explicit file list) into
#    target/sources, which is the compilers' source root beside stubs/.
# 2. Packages AndroidManifest.xml, src/main/res, src/main/assets and every AAR's res/ with Debian's
#    aapt into target/resources.ap_ and writes the R classes (the app's and the AARs' packages).
set -euo pipefail
cd "$(dirname "$0")/.."
repo="$1"
rm -rf target/sources && mkdir -p target/sources
grep -vE '^\s*(#|$)' tools/sources.txt | sort -u | while read -r f; do
  mkdir -p "target/sources/$(dirname "$f")"
  ln -s "$PWD/src/main/java/$f" "target/sources/$f"
done
out=$(python3 tools/aars.py res "$repo" target/aar)
aar_res=$(echo "$out" | sed -n 1p)
packages=$(echo "$out" | sed -n 2p):app:pl.mirilix.player
args=()
for d in $aar_res; do args+=(-S "$d"); done
[ -d src/main/assets ] && args+=(-A src/main/assets)
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" \
  -J target/generated-sources/r -F target/resources.ap_
