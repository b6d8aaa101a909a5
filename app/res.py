#!/usr/bin/env python3
"""Links the app's res with the res of its AAR libraries by Debian's aapt (v1, API 29 framework).

Usage: res.py SRC_MAIN TARGET. Reads TARGET/aars.txt (the AARs' class path), writes
TARGET/resources.ap_ (the resources Robolectric loads), the R classes under
TARGET/generated-sources/r and com/android/tools/test_config.properties under TARGET/test-classes.
The committed R classes compile as they are; the build fails where the linked table gives one of
their resources another id.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP = "com.garvezo.stok_opname"
COMMITTED = {APP: "com/garvezo/stok_opname/R.java", "androidx.recyclerview": "androidx/recyclerview/R.java"}
LINKED = APP + ".linked"

src, target = sys.argv[1], sys.argv[2]
work = os.path.join(target, "res-work")
shutil.rmtree(work, ignore_errors=True)


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def xml_files(res):
    for folder in sorted(os.listdir(res)):
        for name in sorted(os.listdir(os.path.join(res, folder))):
            if name.endswith(".xml"):
                yield folder, os.path.join(res, folder, name)


# The AARs, unpacked: their res (made readable for aapt v1) and their packages.
libraries, packages = [], []
with open(os.path.join(target, "aars.txt")) as f:
    aars = [a for a in f.read().strip().split(os.pathsep) if a]
for i, aar in enumerate(aars):
    out = os.path.join(work, "aar", "%02d" % i)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out, [n for n in z.namelist() if n.startswith("res/") or n == "AndroidManifest.xml"])
    packages.append(re.search(r'package="([^"]+)"', read(os.path.join(out, "AndroidManifest.xml"))).group(1))
    res = os.path.join(out, "res")
    if os.path.isdir(res):
        libraries.append(res)

macros = {}
for res in libraries:
    for folder in os.listdir(res):
        # Folders for API 30 and up name framework resources that API 29 lacks.
        level = re.search(r"-v(\d+)(-|$)", folder)
        if level and int(level.group(1)) > 29:
            shutil.rmtree(os.path.join(res, folder))
    for folder, path in xml_files(res):
        text = read(path)
        if folder.startswith("values"):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value.strip()
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

            def styleable(m):
                return re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
            text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
        elif folder.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        write(path, text)
for _ in range(4):
    for name, value in macros.items():
        macros[name] = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], value)
for res in libraries:
    for folder, path in xml_files(res):
        text = read(path)
        if "@macro/" in text:
            write(path, re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text))

# Every type needs a pinned type number, as attr is pinned at 0x04 by androidx.recyclerview's R:
# the app's public.xml pins its own types, and each other type gets one entry pinned at a free
# number.
app_res = os.path.join(work, "app-res")
shutil.copytree(os.path.join(src, "res"), app_res)
public = read(os.path.join(app_res, "values", "public.xml"))
pinned = {t: int(i[4:6], 16) for t, i in re.findall(r'<public type="(\w+)" name="[^"]+" id="(0x\w+)"', public)}
first = {}
VALUE_TYPES = {"string-array": "array", "integer-array": "array"}
for res in [app_res] + libraries:
    for folder in sorted(os.listdir(res)):
        kind = folder.split("-")[0]
        if kind != "values":
            for name in sorted(os.listdir(os.path.join(res, folder))):
                first.setdefault(kind, name.split(".")[0])
            continue
        for path in sorted(os.listdir(os.path.join(res, folder))):
            text = read(os.path.join(res, folder, path))
            for tag, attrs in re.findall(r"<([\w-]+)((?:\s+[\w:]+=\"[^\"]*\")*)\s*/?>", text):
                name = re.search(r'\bname="([^"]+)"', attrs)
                if not name or tag in ("public", "declare-styleable", "eat-comment", "resources", "skip", "enum", "flag"):
                    continue
                kind = re.search(r'\btype="([^"]+)"', attrs).group(1) if tag == "item" and "type=" in attrs else VALUE_TYPES.get(tag, tag)
                if kind == "item":
                    continue
                first.setdefault(kind, name.group(1))
free = (n for n in range(2, 0x100) if n not in pinned.values())
pins = "".join('    <public type="%s" name="%s" id="0x7f%02x0000"/>\n' % (t, n, next(free))
               for t, n in sorted(first.items()) if t not in pinned)
write(os.path.join(app_res, "values", "public_types.xml"), "<resources>\n%s</resources>\n" % pins)

raw = os.path.join(work, "r")
os.makedirs(raw)
args = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(src, "AndroidManifest.xml"),
        "-S", app_res]
for res in libraries:
    args += ["-S", res]
args += ["-I", FRAMEWORK, "-J", raw, "-F", os.path.join(target, "resources.ap_"), "-0", "arsc"]
subprocess.run(args, check=True)

# The linked R, as one class in its own package whose nested classes the libraries' R extend.
linked = read(os.path.join(raw, *APP.split("."), "R.java"))
values = {(t, n): v for t, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", linked, re.S)
          for n, v in re.findall(r"public static final int (\w+)\s*=\s*(0x[0-9a-f]+|\d+);", body)}
wrong = []
for package, path in COMMITTED.items():
    text = read(os.path.join(src, "java", path))
    for t, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
        for n, v in re.findall(r"public static int (\w+) = (\d+);", body):
            if (t, n) in values and int(values[(t, n)], 0) != int(v):
                wrong.append("%s.R.%s.%s = %s, linked %s" % (package, t, n, v, values[(t, n)]))
if wrong:
    sys.exit("The committed R ids differ from the linked resources:\n" + "\n".join(wrong))
linked = linked.replace("package " + APP + ";", "package " + LINKED + ";")
linked = linked.replace("public static final class", "public static class")
out = os.path.join(target, "generated-sources", "r")
shutil.rmtree(out, ignore_errors=True)
write(os.path.join(out, *LINKED.split("."), "R.java"), linked)
types = re.findall(r"public static class (\w+) \{", linked)
for package in sorted(set(packages) - set(COMMITTED)):
    nested = "".join("    public static final class %s extends %s.R.%s {\n    }\n" % (t, LINKED, t) for t in types)
    write(os.path.join(out, *package.split("."), "R.java"),
          "package %s;\n\npublic final class R {\n%s}\n" % (package, nested))

write(os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties"),
      "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
          os.path.abspath(os.path.join(src, "AndroidManifest.xml")),
          os.path.abspath(os.path.join(target, "resources.ap_")), APP))
