#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources.
#   $1 project basedir  $2 dir with the .aar files (copy-dependencies)  $3 dir to unpack them in
#   $4 R.java output dir  $5 aapt output dir  $6 classes output dir (target/classes)
#   $7 the package of the app's R class (the manifest's package is the application id)
# 1. unpacks each AAR and extracts its classes.jar (+ libs/*.jar) into target/classes, so
#    javac, kotlinc and surefire see the library classes;
# 2. runs Debian's aapt (v1) over src/main/res + every AAR's res/, generating R.java for the
#    app package and for every library package (--extra-packages), and the compiled resource
#    APK that Robolectric loads (binary resources mode).
set -euo pipefail
base=$1 files=$2 aars=$3 rdir=$4 out=$5 classes=$6 rpkg=$7
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$aars" "$classes"
# The set of AARs changed (a version bumped, one added or dropped): start over, since stale
# res/ dirs would feed aapt twice and stale classes would stay in target/classes.
set_now=$(cd "$files" && ls -l *.aar | awk '{print $5, $NF}')
if [ "$set_now" != "$(cat "$aars/.set" 2>/dev/null)" ]; then
  rm -rf "$aars" "$classes"
  mkdir -p "$aars" "$classes"
fi
for f in "$files"/*.aar; do
  d="$aars/$(basename "$f" .aar)"
  [ -f "$d/.unpacked" ] && continue    # name carries the version: unpacked once
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  # Make aapt2-era library resources acceptable to aapt v1 (in our unpacked copy only):
  #  - <attr format="float" name="android:alpha"/> re-declaring a framework attr inside a
  #    <declare-styleable> (constraintlayout 2.x): "Attribute android:alpha has already been
  #    defined" -> drop the format;
  #  - the bare <id name="x"/> tag (lifecycle 2.3, savedstate 1.1): "Found tag id where item
  #    is expected" -> <item type="id" name="x"/>;
  #  - forward references "@id/x" to an id declared further down the same layout (material
  #    1.4): "No resource found that matches the given name" -> "@+id/x".
  for v in "$d"/res/values*/*.xml; do
    [ -f "$v" ] || continue
    perl -pi -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g;
                 s/<attr (name="android:[^"]*") format="[^"]*"/<attr $1/g;
                 s/<id (name="[^"]*")\s*\/>/<item type="id" $1\/>/g' "$v"
  done
  for x in "$d"/res/*/*.xml; do
    case "$x" in */res/values*) continue ;; esac
    if [ -f "$x" ] && grep -q '"@id/' "$x"; then perl -pi -e 's/"\@id\//"\@+id\//g' "$x"; fi
  done
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$classes" && jar xf "$jar"); fi
  done
  touch "$d/.unpacked"
done
rm -f "$classes"/META-INF/MANIFEST.MF
printf '%s\n' "$set_now" > "$aars/.set"

res_args=(-S "$base/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  # a library needs its own R class if it has resources (R.txt lists its symbols)
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
# the code also takes some of the app's own ids through com.mopub.mobileads.R and com.inmobi.ads.R
pkgs+=(com.mopub.mobileads com.inmobi.ads)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

# generate into a scratch dir; replace the R sources only when they changed, so javac's
# stale-source check does not recompile the whole module on every build
rm -rf "$out"
mkdir -p "$out/r"
aapt package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  --custom-package "$rpkg" \
  --extra-packages "$extra" \
  -J "$out/r" \
  -F "$out/resources.apk"
if ! diff -rq "$out/r" "$rdir" >/dev/null 2>&1; then
  rm -rf "$rdir"; mkdir -p "$(dirname "$rdir")"; cp -r "$out/r" "$rdir"
fi
