# Run by Maven with the class path ($1): unpacks its AARs, builds the resources into target/app.ap_
# with the ids of R.java, and compiles the R classes and stubs/ into target/classes.
set -e
mkdir -p target/aar target/classes target/gen/res/values; cd target
for a in $(echo "$1" | tr : ' '); do case $a in *.aar)
  d=aar/$(basename $a); [ -d $d ] || unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml) ;; esac
done
awk 'BEGIN { print "<resources>" } END { print "</resources>" } /static final class/ { t = $5 }
  /static int/ { n = $4; sub(/;/, "", $6); if (t == "style") gsub(/_/, ".", n)
    if (t == "id") print "<item type=\"id\" name=\"" n "\"/>"
    print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\"/>" }' \
  ../src/main/java/fr/fenmero/safesantecheck/R.java > gen/res/values/public.xml
aapt p -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S gen/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package x --extra-packages ${pkgs#:} -J gen -F app.ap_
javac -nowarn -d classes -cp "classes:$1" $(find gen ../stubs -name '*.java')
