#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class path and makes R.java and the resource apk with aapt.
set -euo pipefail
cd "${1:-.}"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] ||
  { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$T/aar/x" "$T/generated-sources/r" "$T/android"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/android"
res=() pkgs=()
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
    [ "$scope" = main ] || continue
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep . | sort -u | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FW" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/android/resources.ap_"
