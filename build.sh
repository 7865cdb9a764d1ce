#!/usr/bin/env bash
# Packages the resources with aapt, compiles the Java sources, and checks that
# the R aapt makes has the same lines as src/main/java/.../R.java.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target
mkdir -p target/gen target/classes
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F target/app.ap_ -J target/gen
javac -d target/classes $(find src/main/java -name '*.java')
r=src/main/java/com/quanonor/motomoto/R.java
if diff <(sort target/gen/R.java) <(sort "$r"); then
    echo "R check: 1 passed, 0 failed"
else
    echo "R check: 0 passed, 1 failed (< aapt's R, > $r)"
    exit 1
fi
