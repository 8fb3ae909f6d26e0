#!/usr/bin/env bash
# Run by Maven before compiling (pom.xml): unpacks the support library aars onto the classpaths and
# has aapt make R and the resource apk that Robolectric loads (src/test/resources/com/android/tools).
set -e
cd target
res= packages=
for aar in aars/*.aar test-aars/*.aar; do
    dir=${aar%.aar}
    rm -rf $dir && unzip -qo $aar -d $dir
    if [[ $aar == test-* ]]; then classes=test-classes; else classes=classes
        [ -d $dir/res ] && res="$res -S $dir/res"
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
    fi
    mkdir -p $classes && unzip -qo $dir/classes.jar -d $classes
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages ${packages#:} -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res $res -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.ap_
