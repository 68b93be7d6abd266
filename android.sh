#!/bin/sh
# Unpacks each AAR that Maven copied into target/aar: its classes go into target/classes, its
# res/ beside it. Then aapt makes R for the app and for each AAR's package, and the resource APK.
set -e
cd target
mkdir -p classes generated-sources/r
packages=""
for aar in aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")" classes.jar res AndroidManifest.xml)
    (cd classes && jar xf "../$dir/classes.jar")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    if [ -d "$dir/res" ]; then
        # aapt 1 takes no <id name="x"/> and knows no android:lStar (absent from its framework-res).
        find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
        res="$res -S $dir/res"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
    -J generated-sources/r -F app.ap_
