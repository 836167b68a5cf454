#!/usr/bin/env bash
# Runs Debian's aapt over src/main/res and the AARs' res/: R.java for the app's packages and the
# AARs' packages, the resource package that Robolectric loads (with src/main/assets: Robolectric's
# binary resources read assets from that package), and Robolectric's test config.
set -euo pipefail
top=$1 out=$2 port=$3
# R packages that the code imports and that have no R.java of their own in the tree
pkgs=ru.yandex.yandexbus.inhouse:ru.yandex.yandexbus.common.ui:com.yandex.passport:com.yandex.zenkit:com.yandex.auth
pkgs+=:ru.yandex.searchlib:ru.yandex.searchlib.component.splash:ru.yandex.searchlib.search.ui:ru.yandex.searchlib.common.ui
pkgs+=:ru.yandex.android.searchlib.suggestview:ru.yandex.yandexmapkit:com.yandex.promolib:com.yandex.uikit
res=(-S "$top/src/main/res")
for d in "$top"/target/aars/res/*/; do
  # AndroidX 1.0 and support 28 hold the same resources: link AndroidX's copy (its layouts name the
  # AndroidX classes that the app's activities use), make R for both packages
  case $(basename "$d") in
    appcompat-v7-28.*|cardview-v7-28.*|coordinatorlayout-28.*|support-compat-28.*|recyclerview-v7-28.*|transition-28.*|design-28.*) ;;
    *) res+=(-S "$d/res");;
  esac
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
rm -rf "$out/r" && mkdir -p "$out/r" "$out/test-config/com/android/tools" "$out/stand-in/values"
# The base URLs of the app's backends and of the passport's sign-in server: this machine, where the
# tests start the stand-in server (stubs/backends) on the port that the build reserved for this run
cat > "$out/stand-in/values/backends.xml" <<XML
<resources>
    <string name="promo_base_url">http://localhost:$port/promo/</string>
    <string name="velobike_base_url">http://localhost:$port/v1/</string>
    <string name="passport_backend_url">http://localhost:$port/passport</string>
</resources>
XML
res+=(-S "$out/stand-in")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/r" -F "$out/resources.ap_" \
  -A "$top/src/main/assets" --extra-packages "$pkgs" "${res[@]}"
cat > "$out/test-config/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=ru.yandex.yandexbus
CONF
