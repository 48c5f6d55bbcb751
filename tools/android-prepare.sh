#!/usr/bin/env bash
# Android build steps Maven has no plugin for here (run by exec-maven-plugin in generate-sources):
# AAR classes onto the class path, the app's sources less build-excludes.txt, resources packaged by Debian's aapt
# (with the API 30-35 framework extension in tools/fwext), R classes compiled, Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; A=$T/android
rm -rf $T/classes $T/test-classes $T/kotlin-classes $T/kotlin-test-classes $T/kapt-classes $T/app-src \
    $T/generated-sources/aapt $A/app-res $A/aar
mkdir -p $T/classes $T/test-classes $A/aar $T/generated-sources/aapt

# 1. AARs: classes into target/classes (main) or target/test-classes (test); res kept for aapt.
for scope in main test; do
    out=$T/classes; [ $scope = test ] && out=$T/test-classes
    for aar in $T/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        d=$A/aar/$scope/$(basename "$aar" .aar)
        mkdir -p "$d" && unzip -qo "$aar" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -e "$j" ] && unzip -qqo "$j" -d $out -x 'META-INF/versions/*' 'module-info.class' 'META-INF/MANIFEST.MF' '*/module-info.class' 2>/dev/null || true
        done
    done
done

# 2. The app's sources, less the files that stay out of the build (build-excludes.txt; README says why).
mkdir -p $T/app-src
rsync -a --exclude-from=<(grep -v '^#' build-excludes.txt | sed '/^$/d') src/main/java/ $T/app-src/

# 3. Resources: aapt2-only syntax rewritten for aapt v1 in copies, then one aapt run for the app and every library.
aapt package -f -x -M tools/fwext/AndroidManifest.xml -S tools/fwext/res -F $A/framework-ext.apk
cp -r src/main/res $A/app-res
for n in $A/app-res/navigation*; do [ -e "$n" ] && mkdir -p "${n/navigation/xml}" && mv "$n"/* "${n/navigation/xml}/" && rmdir "$n"; done
grep -rl '@navigation/' $A/app-res | xargs -r sed -i 's#@navigation/#@xml/#g'
libres=(); pkgs=(com.app.common)
for d in $A/aar/main/*/; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && libres+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
python3 tools/aarresfix.py $A/app-res $(for d in $A/aar/main/*/res; do echo "$d"; done)
extra=$(IFS=:; echo "${pkgs[*]}")
cmd=(aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $A/app-res "${libres[@]}"
     --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -I $A/framework-ext.apk
     -J $T/generated-sources/aapt -F $A/resources.ap_)
printf '%q ' "${cmd[@]}" > $A/aapt-cmd.sh
"${cmd[@]}" 2>&1 | grep -vE 'ResourceType|Package not found for resource|^\s*$|entry count|beyond type entryCount' || true
[ -f $A/resources.ap_ ] || { echo "aapt failed"; exit 1; }

# 4. R classes straight into target/classes (kept out of the Kotlin source roots).
find $T/generated-sources/aapt -name R.java > $A/r-files.txt
javac -nowarn -encoding UTF-8 -d $T/classes @$A/r-files.txt

# 5. Robolectric finds the packaged resources and the manifest.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$A/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.app.canandi
PROPS

# 6. The backend replacement's certificate (never committed) for runs and tests.
sh stubs/backend/make-certs.sh $T/stub-certs >/dev/null
