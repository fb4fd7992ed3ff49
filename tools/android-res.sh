#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test},
# puts their classes on Maven's class path (by unzipping classes.jar into
# target/classes or target/test-classes) and runs aapt once to make
#   target/generated-sources/r/**/R.java  (app package + every library package)
#   target/android/resources.ap_          (the resource apk Robolectric loads)
# Usage: android-res.sh <project basedir> [more:R:packages]
#   (the optional colon list adds R classes for packages that have no AAR here,
#    e.g. com.ixdetec.bqmmplugin, whose code imports its own R)
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T=$BASE/target
X=$T/aar/x                       # one folder per unpacked AAR
GEN=$T/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

unzip_to() { # archive dir
  mkdir -p "$2"
  # unzip exits 1 on a warning (Bugly ships an empty classes.jar)
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2" || [ $? -eq 1 ]; else (cd "$2" && jar xf "$1"); fi
}

# Up to date? (nothing that feeds aapt or the class path changed since the last run)
STAMP=$T/classes/.android-res.stamp
if [ -f "$STAMP" ] && [ -f "$T/android/resources.ap_" ] && [ -z "$(find "$BASE/pom.xml" "$0" \
     "$BASE/src/main/AndroidManifest.xml" "$BASE/src/main/res" "$BASE/src/main/assets" \
     "$T/aar" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  exit 0
fi

rm -rf "$X" "$GEN" "$T/android"; mkdir -p "$X" "$GEN" "$T/android" "$T/classes" "$T/test-classes"

res_args=() pkgs=()
IFS=: read -r -a more <<< "${2:-}"
for p in "${more[@]}"; do if [ -n "$p" ]; then pkgs+=("$p"); fi; done
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$(basename "$aar" .aar)
    unzip_to "$aar" "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip_to "$jar" "$out"; fi
    done
    if [ $scope = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_args+=(-S "$d/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
    fi
  done
done

asset_args=(); if [ -d "$BASE/src/main/assets" ]; then asset_args=(-A "$BASE/src/main/assets"); fi
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  "${asset_args[@]}" -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$T/android/resources.ap_"
touch "$STAMP"
