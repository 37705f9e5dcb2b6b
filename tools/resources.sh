#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/ and compiles the app's resources with Debian's aapt.
# Compile AARs go to target/classes, test-only ones to target/test-classes; R is written for the app
# and every library package, and Robolectric finds the resource apk through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD/target
mkdir -p "$top/classes" "$top/test-classes/com/android/tools" "$top/generated-sources/r"
res=() pkgs=()
for kind in aar aar-test; do
  out=$top/classes
  [ "$kind" = aar-test ] && out=$top/test-classes
  for a in "$top/$kind"/*.aar; do
    d=${a%.aar}
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$a")
    [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$d/classes.jar")
    if [ "$kind" = aar ] && [ -d "$d/res" ]; then
      res+=(-S "$d/res")
      pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
  done
done
rm -rf "$top/classes/META-INF" "$top/test-classes/META-INF"
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$top/generated-sources/r" -F "$top/resources.ap_"
cat > "$top/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$top/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dalrafen.engmardict
PROPS
