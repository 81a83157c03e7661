#!/usr/bin/env bash
# Build step (generate-sources): puts the classes of every AAR on the class path (jetified where they are built on
# the old support library), patches the AARs' resources for aapt 1, and makes the R classes and target/resources.ap_
# with Debian's aapt from src/main/res and the AARs' res.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes/META-INF $T/test-classes/META-INF $T/aar/unpacked $T/generated-sources/aapt

# AARs built on the old support library -> AndroidX
for aar in $T/aar/main/vlayout-*.aar $T/aar/main/ultraviewpager-*.aar $T/aar/main/refresh-layout-kernel-*.aar; do
    out=$T/aar/jetified/$(basename "$aar")
    if [ ! -f "$out" ]; then
        mkdir -p $T/aar/jetified
        java -cp "$(ls $T/jetifier/*.jar | tr '\n' ':')" build/Jetify.java "$aar" "$out" >/dev/null 2>&1
    fi
done

unpack() { # $1 aar, $2 classes destination
    local name dir
    name=$(basename "$1" .aar)
    dir=$T/aar/unpacked/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$1" -d "$dir"
        [ -d "$dir/res" ] && patch_res "$dir/res"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qq -o "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || true
        # Kotlin finds a library's top-level functions through its .kotlin_module: keep each one under its own name
        for module in $(unzip -Z1 "$jar" 'META-INF/*.kotlin_module' 2>/dev/null); do
            unzip -p "$jar" "$module" > "$2/META-INF/$name-$(basename "$module")"
        done
    done
    return 0
}

patch_res() { # what aapt 1 (API 29) cannot read
    find "$1" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
    find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
    find "$1" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
}

packages=""
res_args=()
for aar in $T/aar/main/*.aar $T/aar/jetified/*.aar; do
    case "$aar" in
        */main/vlayout-*|*/main/ultraviewpager-*|*/main/refresh-layout-kernel-*) continue ;;  # their jetified copies are used
    esac
    unpack "$aar" $T/classes
    dir=$T/aar/unpacked/$(basename "$aar" .aar)
    if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages="$packages:$pkg"
        res_args+=(-S "$dir/res")
    fi
done
for aar in $T/aar/test/*.aar; do
    [ -e "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "${MANIFEST:-src/main/AndroidManifest.xml}" -S "${RES:-src/main/res}" "${res_args[@]}" \
    -I $FRAMEWORK --extra-packages "com.module.module_lib_kotlin$packages" \
    -J $T/generated-sources/aapt -F $T/resources.ap_

# the library's BuildConfig, as a library build makes it
mkdir -p $T/generated-sources/aapt/com/module/module_lib_kotlin
cat > $T/generated-sources/aapt/com/module/module_lib_kotlin/BuildConfig.java <<'JAVA'
package com.module.module_lib_kotlin;

public final class BuildConfig {
    public static final String BUILD_TYPE = "debug";
}
JAVA
