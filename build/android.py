#!/usr/bin/env python3
"""Android part of the Maven build (no Android SDK here): puts the classes of the AAR libraries on
the class path, rewrites their resources for Debian's aapt, links them with the app's resources into
the package Robolectric loads, and writes the R classes of the app and of each library.

Usage: build/android.py BUILD_DIR ANDROID_ALL_JAR
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BUILD, ANDROID_ALL = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.ralnetor.copenhagencard"
CLASSES = os.path.join(BUILD, "classes")
LIB_RES = os.path.join(BUILD, "aar-res")
GEN = os.path.join(BUILD, "generated-sources", "r")
SYMBOLS = os.path.join(BUILD, "r-symbols")
NEWER = os.path.join(BUILD, "android-newer")
APK = os.path.join(BUILD, "resources.ap_")


def newest(paths):
    stamps = [0.0]
    for path in paths:
        for root, _, files in os.walk(path) if os.path.isdir(path) else [("", [], [path])]:
            stamps += [os.path.getmtime(os.path.join(root, f)) for f in files if os.path.exists(os.path.join(root, f))]
    return max(stamps)


def unpack_classes(aar, name):
    """classes.jar and libs/*.jar onto the class path; each kotlin_module under a unique name."""
    with zipfile.ZipFile(aar) as outer:
        jars = [n for n in outer.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for jar in jars:
            with zipfile.ZipFile(outer.open(jar)) as inner:
                for entry in inner.infolist():
                    if entry.is_dir() or entry.filename == "META-INF/MANIFEST.MF":
                        continue
                    target = entry.filename
                    if target.endswith(".kotlin_module"):
                        target = "META-INF/%s-%s" % (name, os.path.basename(target))
                    path = os.path.join(CLASSES, target)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as out:
                        out.write(inner.read(entry))


def rewrite_values(text, macros):
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+(name=\"android:)", r"<attr \1", text)
    text = re.sub(r"(<attr\s+name=\"android:[^\"]*\")\s+format=\"[^\"]*\"", r"\1", text)
    text = re.sub(r"<macro\s+name=\"[^\"]*\"\s*>[^<]*</macro>", "", text)
    text = re.sub(r"<dimen\s+name=(\"[^\"]*\")\s*>([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name=\1>\2</item>', text)
    return text


def unpack_resources(aar, name):
    """The library's res/, rewritten where Debian's aapt v1 rejects it; returns (package, R.txt)."""
    with zipfile.ZipFile(aar) as zf:
        names = zf.namelist()
        manifest = zf.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        r_txt = zf.read("R.txt").decode("utf-8") if "R.txt" in names else ""
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            return package, r_txt, None
        out_dir = os.path.join(LIB_RES, name)
        files = {n: zf.read(n) for n in res}
    macros = {}
    for n, data in files.items():
        if n.startswith("res/values") and n.endswith(".xml"):
            for m in re.finditer(r"<macro\s+name=\"([^\"]*)\"\s*>([^<]*)</macro>", data.decode("utf-8")):
                macros[m.group(1)] = m.group(2).strip()
    for n, data in files.items():
        path = os.path.join(out_dir, n)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        if n.endswith(".xml"):
            text = data.decode("utf-8")
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if n.startswith("res/values"):
                text = rewrite_values(text, macros)
            else:
                text = text.replace('"@id/', '"@+id/')
            data = text.encode("utf-8")
        with open(path, "wb") as out:
            out.write(data)
    return package, r_txt, os.path.join(out_dir, "res")


def framework_constants():
    """Framework resource ids newer than Debian's API 29 framework-res, read from android-all."""
    consts = {}
    with zipfile.ZipFile(ANDROID_ALL) as zf:
        kinds = sorted({n[len("android/R$"):-len(".class")] for n in zf.namelist()
                        if n.startswith("android/R$") and n.endswith(".class")})
    for kind in kinds:
        out = subprocess.run(["javap", "-constants", "-cp", ANDROID_ALL, "android.R$" + kind],
                             capture_output=True, text=True).stdout
        for m in re.finditer(r"public static final int (\w+) = (-?\d+);", out):
            consts[(kind, m.group(1))] = int(m.group(2)) & 0xFFFFFFFF
    return consts


def referenced_newer(res_dirs):
    """The framework names the resources use that Debian's framework-res lacks."""
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    known = set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+)/(\w+)", dump))
    used = set()
    for res in res_dirs:
        for root, _, files in os.walk(res):
            for f in files:
                if not f.endswith(".xml"):
                    continue
                with open(os.path.join(root, f), encoding="utf-8") as fh:
                    text = fh.read()
                used |= set(re.findall(r"@android:(\w+)/(\w+)", text))
                used |= {("attr", a) for a in re.findall(r"\?android:(?:attr/)?(\w+)", text)}
                used |= {("attr", a) for a in re.findall(r"\sandroid:(\w+)\s*=", text)}
                used |= {("attr", a) for a in re.findall(r"name=\"android:(\w+)\"", text)}
    return used - known


def newer_framework_package(wanted):
    """A second framework package, named android, that holds the newer attributes and values at
    their real ids, so that aapt links library resources written for newer APIs."""
    consts = framework_constants()
    res = os.path.join(NEWER, "res", "values")
    os.makedirs(res, exist_ok=True)
    lines = []
    for kind, name in sorted(wanted):
        rid = consts.get((kind, name))
        if rid is None:
            continue
        if kind == "attr":
            lines.append('<attr name="%s" format="reference|color|boolean|integer|float|dimension|string|fraction"/>' % name)
        elif kind == "color":
            lines.append('<color name="%s">#ff000000</color>' % name)
        elif kind == "dimen":
            lines.append('<dimen name="%s">0dp</dimen>' % name)
        elif kind == "style":
            lines.append('<style name="%s"/>' % name)
        elif kind == "string":
            lines.append('<string name="%s">%s</string>' % (name, name))
        else:
            lines.append('<item type="%s" name="%s"/>' % (kind, name))
        lines.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, rid))
    with open(os.path.join(res, "values.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(lines))
    with open(os.path.join(NEWER, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(NEWER, "android-newer.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(NEWER, "AndroidManifest.xml"),
                    "-S", os.path.join(NEWER, "res"), "-F", apk], check=True)
    return apk


def link(res_dirs, newer_apk):
    if os.path.isdir(GEN):
        shutil.rmtree(GEN)
    os.makedirs(GEN)
    os.makedirs(SYMBOLS, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    if newer_apk:
        cmd += ["-I", newer_apk]
    cmd += ["-I", FRAMEWORK]
    cmd += ["-J", GEN, "--output-text-symbols", SYMBOLS, "-F", APK]
    return subprocess.run(cmd, capture_output=True, text=True)


def write_library_r(package, r_txt, final):
    """A library's R class from its R.txt, with the ids the app's linking gave."""
    by_kind, seen = {}, {}
    for line in r_txt.splitlines():
        parts = line.split()
        if len(parts) < 4:
            continue
        kind, name = parts[1], parts[2]
        if (kind, name) in final and name not in seen.setdefault(kind, set()):
            seen[kind].add(name)
            by_kind.setdefault(kind, []).append((parts[0], name, final[(kind, name)]))
    if not by_kind:
        return
    body = []
    for kind in sorted(by_kind):
        body.append("  public static final class %s {" % kind)
        for jtype, name, value in by_kind[kind]:
            body.append("    public static final %s %s = %s;" % (jtype, name, value))
        body.append("  }")
    path = os.path.join(GEN, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("package %s;\n\npublic final class R {\n%s\n}\n" % (package, "\n".join(body)))


def main():
    aars = sorted(glob.glob(os.path.join(BUILD, "aars", "*.aar")))
    inputs = aars + ["src/main/res", "src/main/AndroidManifest.xml", "src/main/assets", __file__]
    stamp = os.path.join(BUILD, "android.stamp")
    if os.path.exists(stamp) and os.path.exists(APK) and os.path.getmtime(stamp) >= newest(inputs):
        with open(stamp) as f:
            if f.read() == "\n".join(aars):
                return
    libraries = []
    for aar in aars:
        name = os.path.basename(aar)[:-len(".aar")]
        unpack_classes(aar, name)
        package, r_txt, res = unpack_resources(aar, name)
        libraries.append((package, r_txt, res))
    res_dirs = [res for _, _, res in libraries if res]
    newer_apk = newer_framework_package(referenced_newer(res_dirs + ["src/main/res"]))
    result = link(res_dirs, newer_apk)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    final = {}
    with open(os.path.join(SYMBOLS, "R.txt")) as f:
        for line in f:
            jtype, kind, name, value = line.rstrip("\n").split(" ", 3)
            final[(kind, name)] = value
    merged = {}
    for package, r_txt, _ in libraries:
        if package != APP_PACKAGE:
            merged[package] = merged.get(package, "") + "\n" + r_txt
    for package, r_txt in merged.items():
        write_library_r(package, r_txt, final)
    with open(stamp, "w") as f:
        f.write("\n".join(aars))


main()
