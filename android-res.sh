#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied to target/aars on the class paths (androidx.test's
# on the tests' only) and links the app's resources and assets with theirs: R classes go to
# target/generated-sources/r and the resource package that Robolectric loads to target/app.ap_.
set -e
cd target/aars
mkdir -p ../classes ../test-classes ../generated-sources/r
res=() pkgs=()
for aar in *.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -q "$aar" -d "$d"
    case $aar in androidx.test*) out=../test-classes ;; *) out=../classes ;; esac
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $out; fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M ../../src/main/AndroidManifest.xml -S ../../src/main/res "${res[@]}" \
    -A ../../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -J ../generated-sources/r -F ../app.ap_
