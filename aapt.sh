# Links the app's and the AARs' resources with Debian's aapt: R classes, and the apk that Robolectric reads.
set -e
cd target
rm -rf x r; mkdir -p x r classes test-classes/com/android/tools
for a in aar/*.aar; do
  d=x/$(basename $a .aar); unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d classes; done
  [ ! -d $d/res ] || { res="$res -S $d/res"; pk=$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml); }
done
find x -path '*/res/*.xml' | xargs sed -i -e 's/<id name=/<item type="id" name=/' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' -e 's#"@id/#"@+id/#g'
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pk#:} -J r -F resources.apk
javac -nowarn -d classes $(find r -name '*.java')
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.milatix.iwefla.ruler\n' \
  $PWD/resources.apk $PWD/../src/main/AndroidManifest.xml > test-classes/com/android/tools/test_config.properties
