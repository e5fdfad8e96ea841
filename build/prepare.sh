#!/usr/bin/env bash
# Android side of the build, run by Maven in generate-sources (pom.xml):
# unpacks the AARs that maven-dependency-plugin copied into OUT/aars/{main,test} onto the class
# paths, makes R with Debian's aapt (app, com.briverel.hubsanlib, com.lxj.feedback and the AAR
# packages whose classes use their R), compiles R, and writes Robolectric's test_config.properties.
# Usage: prepare.sh OUT
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
OUT="${1:-$ROOT/target}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$ROOT/src/main/AndroidManifest.xml"
OWN_PACKAGES="com.briverel.hubsanlib:com.lxj.feedback:org.litepal"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$OUT/classes" "$OUT/test-classes" "$OUT/aar"

# 1. Unpack each AAR once: classes.jar and libs/*.jar onto the main or test class path.
unpack() {   # kind (main|test), class output folder
  local kind="$1" dest="$2" aar name dir
  for aar in "$OUT/aars/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name="$(basename "$aar" .aar)"
    dir="$OUT/aar/$kind/$name"
    [ -f "$dir/.done" ] && continue
    rm -rf "$dir"; mkdir -p "$dir/classes"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      # unzip exits 1 on a warning (an empty classes.jar)
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$dir/classes" || [ $? -eq 1 ]; }
    done
    cp -r "$dir/classes/." "$dest/"
    touch "$dir/.done"
  done
}
unpack main "$OUT/classes"
unpack test "$OUT/test-classes"

# 2. Resource folders of the AARs, with what aapt v1 rejects rewritten.
RES_ARGS=(-S "$ROOT/src/main/res")
EXTRA="$OWN_PACKAGES"
for dir in "$OUT"/aar/main/*/; do
  dir="${dir%/}"
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -f "$dir/.res-fixed" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      touch "$dir/.res-fixed"
    fi
    RES_ARGS+=(-S "$dir/res")
  fi
  # An AAR package gets its R only when its own classes use it.
  if [ -n "$pkg" ] && grep -rqs --include='*.class' "${pkg//.//}/R\\$" "$dir/classes"; then
    EXTRA="$EXTRA:$pkg"
  fi
done

# 3. aapt: R.java for every package, one resource table for Robolectric.
GEN="$OUT/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --custom-package com.alretra.drone --extra-packages "$EXTRA" \
  -J "$GEN" -F "$OUT/resources.ap_"

# 4. R compiled before kotlinc and javac, which then read it as classes.
find "$GEN" -name R.java > "$OUT/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$OUT/classes" @"$OUT/r-sources.txt"

# 5. Stand-ins for the maker's native libraries (stubs/native/<name>/*.c -> OUT/native/lib<name>.so),
#    built for this machine, found through java.library.path (surefire's argLine).
JDK="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
mkdir -p "$OUT/native"
for dir in "$ROOT"/stubs/native/*/; do
  [ -d "$dir" ] || continue
  name="$(basename "$dir")"
  gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" -o "$OUT/native/lib$name.so" "$dir"*.c
done

# 6. Robolectric: the app's manifest, resource table and assets.
mkdir -p "$OUT/test-classes/com/android/tools"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$OUT/resources.ap_"
  echo "android_merged_assets=$ROOT/src/main/assets"
  echo "android_custom_package=com.alretra.drone"
} > "$OUT/test-classes/com/android/tools/test_config.properties"
