#!/usr/bin/env bash
# Unpacks the AndroidX AARs that Maven listed (classes onto the class path, res for aapt), then runs
# Debian's aapt: R.java for the app and the AAR packages, and the resources apk Robolectric loads.
set -euo pipefail
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $framework ]; then
    apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
target=$1
aars=$target/aar
gen=$target/generated-sources/r
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=()
# unpack AAR CLASSES_DIR: its classes.jar into CLASSES_DIR, and its res (if any) for aapt.
unpack() {
    local dir=$aars/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        unzip -qo "$1" -d "$dir"
        if [ -d "$dir/res" ]; then
            # aapt v1 knows no <id> element, and framework-res has no android:lStar.
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
                -e 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' \
                -e 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|g' {} +
            find "$dir/res" -name '*.xml' -exec sed -i 's|android:lStar=|app:android_lStar=|g' {} +
        fi
    fi
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$2"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}

IFS=: read -ra main_list < "$target/aar-main.txt" || true
IFS=: read -ra test_list < "$target/aar-test.txt" || true
for aar in "${main_list[@]}"; do
    unpack "$aar" "$target/classes"
done
for aar in "${test_list[@]}"; do
    case ":$(cat "$target/aar-main.txt"):" in
        *":$aar:"*) ;;
        *) unpack "$aar" "$target/test-classes" ;;
    esac
done

assets=()
if [ -d src/main/assets ]; then
    assets=(-A src/main/assets)
fi
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -0 zip \
    -M src/main/AndroidManifest.xml \
    -I $framework \
    -S src/main/res "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -J "$gen" -F "$target/resources.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.norvarix.coloringbook
PROPS
