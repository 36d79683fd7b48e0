#!/bin/sh -e
# Links src/main/res under R.java's ids and fails unless aapt2's R holds the same names and ids.
all=14-robolectric-10818077
mvn -q dependency:get -Dartifact=org.robolectric:android-all:$all
rm -rf target
mkdir -p target/classes
r=src/main/java/com/sellerex/books24489/R.java
ids() { awk -F'[ =;]+' '/ class /{t=$(NF-1)} / int /{print "com.sellerex.books24489:" t "/" $(NF-2) " = " $(NF-1)}' $1 | sort; }
ids $r > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I ~/.m2/repository/org/robolectric/android-all/$all/android-all-$all.jar \
  --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt --java target -o target/app.ap_ target/res.zip
ids target/com/sellerex/books24489/R.java | diff target/ids.txt -
javac -d target/classes $r
