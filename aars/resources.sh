#!/usr/bin/env bash
# Builds, with Debian's aapt, the app's resource APK (which Robolectric loads) and the R classes of the app and of
# each Android library unpacked by aars/pom.xml. Usage: resources.sh <the app's build folder>
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out=$1
libs=() pkgs=()
for d in "$top"/aars/target/unpacked/*/; do
  [ -d "$d/res" ] || continue
  libs+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" "${libs[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/walia.ap_"
