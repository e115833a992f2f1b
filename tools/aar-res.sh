#!/bin/bash
# Explode the AARs that maven-dependency-plugin copied, put their classes on the class path,
# and compile the app's resources plus every AAR's resources with aapt 1.
#   $1 = target dir (${project.build.directory})
set -euo pipefail
T="$1"
cd "$T/.."

explode() {  # $1 = dir holding *.aar, $2 = where their classes go
  local dir="$1" out="$2" a n
  mkdir -p "$out"
  for a in "$dir"/*.aar; do
    [ -e "$a" ] || continue
    n="$dir/$(basename "$a" .aar)"
    rm -rf "$n"; unzip -qo "$a" -d "$n"
    for j in "$n"/classes.jar "$n"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qqo "$j" -d "$out"; fi
    done
  done
}

explode "$T/aar/main" "$T/classes"
explode "$T/aar/test" "$T/test-classes"

S=()
for r in "$T"/aar/main/*/res; do
  if [ -n "$(ls -A "$r")" ]; then S+=(-S "$r"); fi
done
P=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T"/aar/main/*/AndroidManifest.xml | sort -u | paste -sd: -)

A=(); if [ -d src/main/assets ]; then A=(-A src/main/assets); fi

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${S[@]}" "${A[@]}" \
  --extra-packages "$P" --custom-package galderex.bikephotoeditor \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"

# Robolectric reads the manifest, the resource apk and the R package from this file.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=galderex.bikephotoeditor
PROPS
