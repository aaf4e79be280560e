#!/usr/bin/env bash
# The Android steps of the build, run by the pom from the project's root:
# aapt compiles the manifest and the app's res, with joda-time-android's, into TARGET/resources.ap_
# at the ids that the app's R.java names, and writes the R class that joda-time-android's classes read;
# joda-time-android's classes.jar joins the app's classes, as an Android build merges a library's code.
# Each AAR that the pom copies into AARS is unpacked into a folder of its name.
# Usage: build/android.sh TARGET AARS R_OUT
set -euo pipefail
target=$(realpath "$1") aars=$(realpath "$2") r_out=$3
for aar in "$aars"/*.aar; do
    mkdir -p "${aar%.aar}" && (cd "${aar%.aar}" && jar xf "$aar")
done
joda=$aars/android.joda
ids=$target/res-ids
mkdir -p "$ids/values" "$r_out" "$target/classes"
# public.xml: the type from each nested class of R, the name and id from each of its fields.
awk 'BEGIN { print "<resources>" }
     / class [a-z]+ \{/ { type = $5 }
     / int / { split($5, f, /[=;]/); printf "    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, f[1], f[2] }
     END { print "</resources>" }' src/main/java/com/privotec/gameleveldata/R.java > "$ids/values/public.xml"
aapt package -f --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S "$ids" -S src/main/res -S "$joda/res" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/resources.ap_" \
    --custom-package net.danlew.android.joda -J "$r_out"
(cd "$target/classes" && jar xf "$joda/classes.jar")
