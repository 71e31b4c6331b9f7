# Run by Maven with the class path: builds the resources and the R classes, unpacks the AARs.
set -e
mkdir -p target/aar target/classes target/gen/res/values; cd target
for a in $(echo "$1" | tr : ' '); do case $a in *.aar)
  d=aar/$(basename $a); unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml) ;; esac
done
awk 'BEGIN { print "<resources>" } END { print "</resources>" } /final class/ { t = $5 }
  /static int/ { n = $4; if (t == "style") gsub("_", ".", n); q = "\""
    if (t == "id") print "<item type=\"id\" name=" q n q "/>"
    print "<public type=" q t q " name=" q n q " id=" q substr($6, 1, 10) q "/>" }' \
  ../src/main/java/fr/fenmero/safesantecheck/R.java > gen/res/values/public.xml
aapt p -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S gen/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package x --extra-packages ${pkgs#:} -J gen -F app.ap_
javac -nowarn -d classes -cp "classes:$1" $(find gen ../stubs -name '*.java')
