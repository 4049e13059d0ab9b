#!/usr/bin/env python3
"""Build step run by Maven before compiling: puts the classes of every AAR on the class path,
packages the app's and the libraries' resources with Debian's aapt into target/resources.ap_, and
writes the R classes (the app's from aapt, each library's from its own R.txt with merged values)."""
import glob
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
X = os.path.join(T, 'aar-x')
LIBRES = os.path.join(T, 'libres')
GEN = os.path.join(T, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.valrebex.BelajarBahasaSunda'


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(X, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if not member.startswith('META-INF/'):
                        z.extract(member, classes_dir)
    return out


def api_level_too_high(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 30


def dedupe_styleables(text):
    def fix(block):
        seen = set()

        def keep_first(m):
            name = m.group(1) or m.group(2)
            if name in seen:
                return ''
            seen.add(name)
            return m.group(0)
        body = re.sub(r'<attr\b[^>]*?name="([^"]+)"[^>]*?/>|<attr\b[^>]*?name="([^"]+)"[^>]*?>.*?</attr>',
                      keep_first, block.group(2), flags=re.S)
        return block.group(1) + body + block.group(3)
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', fix, text, flags=re.S)


def sanitize(src, dst, macros):
    for folder in os.listdir(src):
        if api_level_too_high(folder):
            continue
        in_values = folder.startswith('values')
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            target = os.path.join(dst, folder, f)
            if not f.endswith('.xml'):
                shutil.copyfile(path, target)
                continue
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            text = re.sub(r'<attr name="android:lStar"[^>]*/>', '', text)
            text = re.sub(r'<item name="android:lStar"[^>]*>[^<]*</item>', '', text)
            text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
            for _ in range(5):
                text = re.sub(r'[?@]macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if in_values:
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                              lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = dedupe_styleables(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(target, 'w', encoding='utf-8') as fh:
                fh.write(text)


def read_symbols(path):
    symbols = {}
    if os.path.exists(path):
        with open(path) as fh:
            for line in fh:
                parts = line.strip().split(' ', 3)
                if len(parts) == 4:
                    symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_library_r(package, lib_symbols, merged):
    by_type = {}
    for (rtype, name), (jtype, _) in sorted(lib_symbols.items()):
        value = merged.get((rtype, name), (jtype, None))[1]
        if value is None and name.endswith('_android_lStar'):
            value = merged.get((rtype, name[:-len('_android_lStar')] + '_lStar'), (jtype, None))[1]
        if value is None:
            value = '{ }' if jtype == 'int[]' else '0'
        by_type.setdefault(rtype, []).append('    public static final %s %s = %s;' % (jtype, name, value))
    out = os.path.join(GEN, *package.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as fh:
        fh.write('package %s;\n\npublic final class R {\n' % package)
        for rtype, lines in sorted(by_type.items()):
            fh.write('  public static final class %s {\n%s\n  }\n' % (rtype, '\n'.join(lines)))
        fh.write('}\n')


def main():
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    main_aars = sorted(glob.glob(os.path.join(T, 'aar', 'main', '*.aar')))
    main_names = {os.path.basename(a) for a in main_aars}
    libs = [unpack(aar, classes) for aar in main_aars]
    for aar in sorted(glob.glob(os.path.join(T, 'aar', 'test', '*.aar'))):
        if os.path.basename(aar) not in main_names:
            unpack(aar, os.path.join(T, 'test-classes'))

    macros = {}
    for lib in libs:
        for values in glob.glob(os.path.join(lib, 'res', 'values*', '*.xml')):
            with open(values, encoding='utf-8') as fh:
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()):
                    macros[m.group(1)] = m.group(2).strip()
    res_dirs = []
    for lib in libs:
        res = os.path.join(lib, 'res')
        if os.path.isdir(res) and os.listdir(res):
            dst = os.path.join(LIBRES, os.path.basename(lib))
            if not os.path.isdir(dst):
                sanitize(res, dst, macros)
            res_dirs.append(dst)

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    rtxt = os.path.join(T, 'rtxt')
    os.makedirs(rtxt, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-A', os.path.join(ROOT, 'src', 'main', 'assets'), '-I', FRAMEWORK, '-J', GEN,
            '--output-text-symbols', rtxt, '-F', os.path.join(T, 'resources.ap_')]
    subprocess.run(cmd, check=True)

    merged = read_symbols(os.path.join(rtxt, 'R.txt'))
    packages = {}
    for lib in libs:
        manifest = os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.exists(manifest):
            continue
        with open(manifest, encoding='utf-8') as fh:
            m = re.search(r'package="([^"]+)"', fh.read())
        if m and m.group(1) != APP_PACKAGE:
            packages.setdefault(m.group(1), {}).update(read_symbols(os.path.join(lib, 'R.txt')))
    for package, symbols in packages.items():
        if symbols:
            write_library_r(package, symbols, merged)


if __name__ == '__main__':
    main()
