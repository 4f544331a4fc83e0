#!/usr/bin/env bash
# Build step (called by pom.xml): puts the classes of every unpacked AAR where javac and surefire
# see them, links the app's and the AARs' resources with Debian's aapt into R.java (for the app and
# every library package) and a resource APK, and writes Robolectric's test_config.properties.
# Usage: aapt.sh AARS_DIR BUILD_DIR FRAMEWORK_RES_APK [OVERLAY_RES_DIR]
# OVERLAY_RES_DIR (e.g. src/demo/res for the demo build) takes precedence over src/main/res.
set -euo pipefail
aars=$1; build=$2; framework=$3; overlay=${4:-}
root=$(cd "$(dirname "$0")/.." && pwd)
classes=$build/classes; gen=$build/generated-sources/r
rm -rf "$gen"; mkdir -p "$classes" "$gen"
res_args=(); packages=(); main_res=()
[ -n "$overlay" ] && main_res+=(-S "$overlay")
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] && [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; unzip -qo "$aar" -d "$dir"; }
    [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" -x "META-INF/*" -d "$classes" || [ $? = 11 ]; }
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && { unzip -qo "$jar" -x "META-INF/*" -d "$classes" || [ $? = 11 ]; }; done
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${main_res[@]}" -S "$root/src/main/res" "${res_args[@]}" \
    -A "$root/src/main/assets" -I "$framework" -J "$gen" --extra-packages "$extra" \
    -F "$build/resources.ap_"
# The first commit holds its own Manifest.java.
rm -f "$gen/com/tormelio/kurzbyjaco/Manifest.java"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$build/resources.ap_
PROPS
