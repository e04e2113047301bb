#!/bin/bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes on the class paths and
# makes R (app + every library package) and the resources apk with Debian's aapt.
set -e
B="$1"; T="$2"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
RES=(-S "$B/src/main/res"); PKGS=()
for kind in main test; do
  [ -d "$T/aars/$kind" ] || continue
  for a in "$T/aars/$kind"/*.aar; do
    n="$(basename "$a" .aar)"; d="$T/aar/$n"
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$a"); fi
    out="$T/classes"; [ $kind = test ] && out="$T/test-classes"
    [ -f "$d/classes.jar" ] && { (cd "$out" && unzip -qo "$d/classes.jar" -x 'META-INF/*' 2>/dev/null) || [ $? = 11 ]; }
    if [ $kind = main ]; then
      [ -d "$d/res" ] && RES+=(-S "$d/res")
      if [ -s "$d/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
done
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
EXTRA=(); [ ${#PKGS[@]} -gt 0 ] && EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" "${ASSETS[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" "${EXTRA[@]}"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.norvador.parking
P
