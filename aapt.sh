#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies left in target/aar
# (their classes go on the class path, their res/ beside the app's) and compiles the resources
# with Debian's aapt into the R classes and target/resources.ap_, which Robolectric loads.
set -e
cd "$(dirname "$0")/target"
rm -rf aars && mkdir -p aars classes test-classes generated-sources/r
res="" packages=""
for aar in aar/*/*.aar; do
  dir=aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  case "$aar" in aar/test/*) classes=test-classes ;; *) classes=classes ;; esac
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$classes"; fi
  [ "$classes" = classes ] || continue
  if [ -d "$dir/res" ]; then
    # aapt v1 does not take the <id name="x"/> shorthand
    find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' {} +
    res="$res -S $dir/res"
  fi
  if [ -s "$dir/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res $res --extra-packages "${packages#:}" \
  -J generated-sources/r -F resources.ap_
