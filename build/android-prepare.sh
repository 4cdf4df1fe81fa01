#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources); see pom.xml.
#   1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath)
#   2. puts each AAR's classes.jar (and libs/*.jar) on the class path by unzipping it into
#      target/classes (compile-scope AARs) or target/test-classes (test-only AARs)
#   3. runs Debian's aapt over the app's res + every AAR's res: R.java for the app, for every
#      package of the app whose R the code reads (APP_R_PACKAGES) and for every library package,
#      then R2.java (the same final ids) beside each R of the app; and target/resources.ap_
#   4. writes com/android/tools/test_config.properties, which Robolectric reads from the
#      test class path (keys: android_merged_manifest, android_resource_apk, android_custom_package)
set -euo pipefail

BASEDIR=${1:?usage: android-prepare.sh BASEDIR BUILD_DIR}
TARGET=${2:?usage: android-prepare.sh BASEDIR BUILD_DIR}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# the packages of the code that read R (or R2) besides the app's own: one resource set for all
APP_R_PACKAGES=(com.ixlerix.eid com.ixlerix.clientapp.module.jiexinapi
  com.module.iot com.module.message com.module.mine com.renrivio.zalvara.lock.dj com.wang.avi
  com.zalvara.edun.car com.zalvara.edun.cat com.zalvara.edun.common com.zalvara.edun.custom
  com.zalvara.edun.equipment com.zalvara.edun.equipment.core com.zalvara.edun.home
  com.zalvara.edun.more com.zalvara.edun.service com.zalvara.edun.smoke com.zalvara.edun.user
  com.zalvara.edun.utils)

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
AAR_DIR=$TARGET/aar
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
TEST_CONFIG=$TARGET/test-classes/com/android/tools/test_config.properties

for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null || { echo "android-prepare: '$tool' not found (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

# Up to date? (same AAR lists, same manifest/res/assets files and mtimes, outputs present):
# then leave R.java untouched, so maven-compiler-plugin's incremental check can skip recompiling.
STAMP=$TARGET/android-prepare.stamp
FINGERPRINT=$( { cat "$TARGET/aars-compile.txt" "$TARGET/aars-test.txt" "$TARGET/jars-compile.txt" 2>/dev/null; echo;
  cat "$0"; { find "$MANIFEST" "$APP_RES" "$APP_ASSETS" -type f -printf '%p %T@ %s\n' 2>/dev/null || true; } | sort; } | sha1sum)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$FINGERPRINT" ] && [ -f "$APK" ] && [ -f "$TEST_CONFIG" ] \
   && [ -d "$TARGET/classes/android/support" ]; then
  echo "android-prepare: up to date"
  exit 0
fi
rm -f "$STAMP"

rm -rf "$AAR_DIR" "$GEN"
mkdir -p "$AAR_DIR" "$GEN" "$TARGET/classes" "$TARGET/test-classes" "$(dirname "$TEST_CONFIG")"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
RES_ARGS=()     # -S dirs, in Maven's resolution order (a library before its dependencies)
ASSET_ARGS=()
PKGS=("${APP_R_PACKAGES[@]}")   # packages besides the app's that need an R class
i=0

# unzip a jar's classes into a directory, without its META-INF; skip jars that hold nothing else
unjar() {
  local entries
  entries=$(unzip -Z1 "$1")
  if grep -qv '^META-INF/' <<<"$entries"; then
    if grep -q '^META-INF/' <<<"$entries"; then
      unzip -qq -o "$1" -d "$2" -x 'META-INF/*'
    else
      unzip -qq -o "$1" -d "$2"
    fi
  fi
}

# unpack LISTFILE CLASSES_DEST
unpack() {
  local list=$1 dest=$2 aar dir pkg
  [ -s "$list" ] || return 0
  local aars
  IFS=: read -r -a aars < "$list" || true   # the list has no trailing newline
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    # index prefix keeps the order and avoids clashes of equal file names
    dir=$AAR_DIR/$(printf '%02d' "$i")-$(basename "$aar" .aar)
    i=$((i + 1))
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unjar "$dir/classes.jar" "$dest"
    fi
    if [ -d "$dir/libs" ]; then
      for jar in "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unjar "$jar" "$dest"; fi
      done
    fi
    if [ "$dest" = "$TARGET/classes" ]; then
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
      fi
      if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then
        ASSET_ARGS+=(-A "$dir/assets")
      fi
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      # a library whose R.txt is non-empty has code that may reference its own R class
      if [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && [ "$pkg" != "$APP_PKG" ]; then
        case " ${PKGS[*]-} " in *" $pkg "*) ;; *) PKGS+=("$pkg") ;; esac
      fi
    fi
  done
}

unpack "$TARGET/aars-compile.txt" "$TARGET/classes"
unpack "$TARGET/aars-test.txt" "$TARGET/test-classes"

APP_ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && APP_ASSET_ARGS=(-A "$APP_ASSETS")

# a plain jar's assets/ entries end up among the APK's assets (the packager copies a jar's
# resources to the APK's root): gather them as one more asset dir
JAR_ASSETS=$TARGET/jar-assets
rm -rf "$JAR_ASSETS"
tr ':' '\n' < "$TARGET/jars-compile.txt" 2>/dev/null | while read -r jar; do
  if [ -f "$jar" ] && unzip -l "$jar" 'assets/*' >/dev/null 2>&1; then
    unzip -q -o "$jar" 'assets/*' -d "$JAR_ASSETS"
  fi
done
[ -d "$JAR_ASSETS/assets" ] && ASSET_ARGS+=(-A "$JAR_ASSETS/assets")

# -S order = precedence: the app's res first, then the AARs in Maven's order.
# No --non-constant-id: the app's code needs constants (switch on R.id, @BindView, @ViewInject).
AAPT_CMD=("$AAPT" package -f -m
  --auto-add-overlay
  -M "$MANIFEST"
  -I "$FRAMEWORK_RES"
  -S "$APP_RES" ${RES_ARGS[@]+"${RES_ARGS[@]}"}
  ${APP_ASSET_ARGS[@]+"${APP_ASSET_ARGS[@]}"} ${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"}
  -J "$GEN"
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
  -F "$APK")
if ! "${AAPT_CMD[@]}"; then
  echo "android-prepare: aapt failed; the command was:" >&2
  printf ' %q' "${AAPT_CMD[@]}" >&2; echo >&2
  exit 1
fi

# R2: what ButterKnife's Gradle plugin gives a library module, the same final ids under the name R2
for pkg in "$APP_PKG" "${APP_R_PACKAGES[@]}"; do
  dir=$GEN/${pkg//.//}
  sed 's/\bclass R\b/class R2/; s/\bR()/R2()/' "$dir/R.java" > "$dir/R2.java"
done
echo "android-prepare: $i AARs unpacked, $(( ${#RES_ARGS[@]} / 2 )) AAR res dirs, R for $APP_PKG + ${#PKGS[@]} packages, $APK"

cat > "$TEST_CONFIG" <<CONF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
CONF
echo "$FINGERPRINT" > "$STAMP"
