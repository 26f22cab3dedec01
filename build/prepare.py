#!/usr/bin/env python3
"""Build step run by Maven in generate-sources.

1. Copies src/main/java and stubs/java to target/main-sources, the sources that the compilers see.
2. Unpacks each AAR that Maven copied to target/aars: its jars into target/classes
   (androidx.test's into target/test-classes), its res, rewritten so that Debian's aapt links it.
3. Runs aapt once: R for dralalio.launcher and each library package, compiled into
   target/classes, and the resource apk.
4. Writes the file through which Robolectric finds the manifest and the resource apk.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_AARS = ("monitor-", "espresso-")


def copy_sources():
    src = os.path.join(BASE, "src", "main", "java")
    out = os.path.join(TARGET, "main-sources")
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(src, out)
    # stand-ins for outside libraries that no registry serves build with the app
    stubs = os.path.join(BASE, "stubs", "java")
    if os.path.isdir(stubs):
        shutil.copytree(stubs, out, dirs_exist_ok=True)
    os.makedirs(out, exist_ok=True)


def inline_macros(text, macros):
    for _ in range(10):
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def rewrite_values(text, macros):
    text = re.sub(r"<macro\b[^>]*?(/>|>.*?</macro>)", "", text, flags=re.S)
    text = inline_macros(text, macros)
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def dedupe(m):
        seen, out = set(), []
        for line in re.split(r"(?=<attr\b)", m.group(0)):
            name = re.match(r'<attr\s+[^>]*?name="([^"]+)"', line)
            if name and name.group(1) in seen and re.match(r"<attr[^>]*/>", line):
                out.append(line[line.index("/>") + 2:])
                continue
            if name:
                seen.add(name.group(1))
            out.append(line)
        return "".join(out)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, text, flags=re.S)


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", out))


def drop_unknown_attrs(text, known):
    """Drops what names a framework attribute newer than framework-res."""
    unknown = lambda m: m.group(0) if m.group(1) in known else ""
    text = re.sub(r'<attr\s+name="android:(\w+)"[^>]*/>', unknown, text)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>[^<]*</item>', unknown, text)
    return re.sub(r'\s+android:(\w+)="[^"]*"', unknown, text)


def newer_styleable_attrs():
    """(styleable, attr) of the library styleables' framework attributes newer than framework-res."""
    known = framework_attrs()
    pairs = set()
    for aar in glob.glob(os.path.join(TARGET, "aars", "*.aar")):
        with zipfile.ZipFile(aar) as z:
            for e in z.namelist():
                if e.startswith("res/values") and e.endswith(".xml"):
                    for m in re.finditer(rb'<declare-styleable\s+name="([^"]+)"[^>]*>(.*?)</declare-styleable>', z.read(e), re.S):
                        for a in re.findall(rb'<attr\s+name="android:(\w+)"', m.group(2)):
                            if a.decode() not in known:
                                pairs.add((m.group(1).decode().replace(".", "_"), a.decode()))
    return pairs


def alias_newer_attrs(sources):
    """Library code reads S_android_X of an attribute that aapt left out; it gets S_X's index."""
    pairs = newer_styleable_attrs()
    for source in sources:
        text = open(source).read()
        for styleable, attr in pairs:
            alias = "%s_android_%s" % (styleable, attr)
            m = re.search(r"public static (?:final )?int %s_%s\s*=\s*(\d+);" % (styleable, attr), text)
            if m and not re.search(r"\b%s\b" % alias, text):
                text = text[:m.end()] + "public static final int %s=%s;" % (alias, m.group(1)) + text[m.end():]
        with open(source, "w") as f:
            f.write(text)


def api_level(folder):
    m = re.search(r"-v(\d+)", folder)
    return int(m.group(1)) if m else 0


def unpack_aars():
    aars = sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar")))
    stamp = os.path.join(TARGET, "classes", ".aars-unpacked")
    key = "\n".join(os.path.basename(a) for a in aars)
    res_root = os.path.join(TARGET, "aar-res")
    libs = []
    if not (os.path.exists(stamp) and open(stamp).read() == key):
        shutil.rmtree(res_root, ignore_errors=True)
        known = framework_attrs()
        for aar in aars:
            name = os.path.basename(aar)[:-4]
            dest = os.path.join(TARGET, "test-classes" if name.startswith(TEST_AARS) else "classes")
            with zipfile.ZipFile(aar) as z:
                for entry in z.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        tmp = os.path.join(TARGET, "aar-jar.tmp")
                        with open(tmp, "wb") as f:
                            f.write(z.read(entry))
                        with zipfile.ZipFile(tmp) as jar:
                            for j in jar.namelist():
                                if not j.endswith("/"):
                                    jar.extract(j, dest)
                        os.remove(tmp)
                if not any(e.startswith("res/") and not e.endswith("/") for e in z.namelist()):
                    continue
                package = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
                lib_dir = os.path.join(res_root, name)
                entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
                macros = {}
                for e in entries:
                    if "/values" in e:
                        for m in re.finditer(rb'<macro\s+name="([^"]+)">(.*?)</macro>', z.read(e), re.S):
                            macros[m.group(1).decode()] = m.group(2).decode().strip()
                for e in entries:
                    folder = e.split("/")[1]
                    if api_level(folder) > 29:  # Debian's framework-res is API 29
                        continue
                    data = z.read(e)
                    if folder.startswith("values"):
                        data = drop_unknown_attrs(rewrite_values(data.decode(), macros), known).encode()
                    elif e.endswith(".xml"):
                        text = inline_macros(data.decode(), macros)
                        if folder.startswith("layout"):
                            text = text.replace('"@id/', '"@+id/')
                        text = drop_unknown_attrs(text, known)
                        data = text.encode()
                    out = os.path.join(lib_dir, e)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(data)
                with open(os.path.join(lib_dir, "package"), "w") as f:
                    f.write(package)
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        with open(stamp, "w") as f:
            f.write(key)
    for lib in sorted(glob.glob(os.path.join(res_root, "*"))):
        libs.append((os.path.join(lib, "res"), open(os.path.join(lib, "package")).read()))
    return libs


def run_aapt(libs):
    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    res = os.path.join(BASE, "src", "main", "res")
    gen = os.path.join(TARGET, "generated-sources", "aapt")
    apk = os.path.join(TARGET, "resources.ap_")
    digest = hashlib.sha256()
    for root, _, names in sorted(os.walk(res)):
        for name in sorted(names):
            p = os.path.join(root, name)
            digest.update(p.encode() + open(p, "rb").read())
    digest.update(open(manifest, "rb").read() + repr(libs).encode())
    stamp = os.path.join(gen, ".stamp")
    if os.path.exists(stamp) and os.path.exists(apk) and open(stamp).read() == digest.hexdigest():
        return apk, manifest
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-S", res]
    for lib_res, _ in libs:
        cmd += ["-S", lib_res]
    packages = sorted({p for _, p in libs if p != "dralalio.launcher"})
    cmd += ["--extra-packages", ":".join(packages), "-J", gen, "-F", apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr[-20000:])
        sys.exit("aapt failed")
    # R is compiled here, once for each change of the resources, not with every build
    sources = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
    alias_newer_attrs(sources)
    subprocess.run(["javac", "-nowarn", "--release", "17", "-d", os.path.join(TARGET, "classes")] + sources,
                   check=True)
    with open(stamp, "w") as f:
        f.write(digest.hexdigest())
    return apk, manifest


def write_test_config(apk, manifest):
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=dralalio.launcher\n"
                % (manifest, apk))


copy_sources()
write_test_config(*run_aapt(unpack_aars()))
