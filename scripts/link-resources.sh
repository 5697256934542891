#!/usr/bin/env bash
# Part of the Maven build (generate-sources). Maven puts no AAR on a class path, so this unpacks
# the AARs that it copied, puts their classes where javac and kotlinc look (Robolectric's own
# androidx.test monitor among the test classes), links the app's resources with theirs through
# Debian's aapt (R classes and the resource package) and tells Robolectric where these are.
# Arguments: aar folder, classes folder, test classes folder, R source folder, resource package,
# framework-res.apk.
set -euo pipefail
aars=$1 classes=$2 test_classes=$3 gen=$4 apk=$5 framework=$6
top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$classes" "$test_classes" "$gen" "$top/target/assets"
res=() packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$aars/$name"
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  out=$classes
  case $name in monitor|espresso-idling-resource) out=$test_classes ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" \
  "${res[@]}" -I "$framework" -J "$gen" -F "$apk" --extra-packages "$extra"
config="$test_classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPERTIES
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_merged_assets=$top/target/assets
android_custom_package=com.valdatec.milwaukeebus
PROPERTIES
