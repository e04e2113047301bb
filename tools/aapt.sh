#!/bin/bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes on the class paths and
# makes R (app + every library package) and the resources apk with Debian's aapt.
set -e
BASEDIR="$1"; TARGET="$2"
mkdir -p "$TARGET/aar" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r"
RES=(-S "$BASEDIR/src/main/res"); PKGS=()
for kind in main test; do
  [ -d "$TARGET/aars/$kind" ] || continue
  for a in "$TARGET/aars/$kind"/*.aar; do
    n="$(basename "$a" .aar)"; d="$TARGET/aar/$n"
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -qo "$a"); fi
    out="$TARGET/classes"; [ $kind = test ] && out="$TARGET/test-classes"
    [ -f "$d/classes.jar" ] && { (cd "$out" && unzip -qo "$d/classes.jar" -x 'META-INF/*' 2>/dev/null) || [ $? = 11 ]; }
    if [ $kind = main ]; then
      [ -d "$d/res" ] && RES+=(-S "$d/res")
      if [ -s "$d/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
done
ASSETS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
EXTRA=(); [ ${#PKGS[@]} -gt 0 ] && EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" "${ASSETS[@]}" \
  -J "$TARGET/generated-sources/r" -F "$TARGET/resources.ap_" "${EXTRA[@]}"
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=com.norvador.parking
P
