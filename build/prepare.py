#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks every AAR that Maven copied to target/aars/{main,test}: its classes.jar and libs/*.jar
   go onto the class path (target/classes, target/test-classes), its resources to target/aar/.
   Each is done once: stamps mark the AARs already unpacked and copied.
2. Rewrites the libraries' resources so that Debian's aapt v1 (Android 10) links them
   (the six rules of BUILD-NOTES.md) and drops folders qualified -v30 and above.
3. Links src/main/res with the libraries' resources: target/tallalin.ap_, R.java for the app and a
   small R class for each library, holding the names of its R.txt with the app's values.
4. Makes the back-end stand-in's key store and the trust store the test JVM is given.
"""
import os, re, shutil, subprocess, sys, zipfile

base = sys.argv[1]
target = sys.argv[2] if len(sys.argv) > 2 else os.path.join(base, 'target')
gen = os.path.join(target, 'generated-sources', 'r')
aar_dir = os.path.join(target, 'aar')
APP = 'app.tallalin.com'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack(kind, classes):
    src = os.path.join(target, 'aars', kind)
    names = sorted(f for f in os.listdir(src) if f.endswith('.aar')) if os.path.isdir(src) else []
    os.makedirs(classes, exist_ok=True)
    for name in names:
        out = os.path.join(aar_dir, name[:-4])
        stamp = os.path.join(out, '.unpacked')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src, name)) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, 'res')):
                rewrite(os.path.join(out, 'res'))
            open(stamp, 'w').close()
        copied = os.path.join(classes, '.aar-' + name[:-4])
        if os.path.exists(copied):
            continue
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith('.class') and not entry.endswith('module-info.class'):
                            z.extract(entry, classes)
        open(copied, 'w').close()
    return [n[:-4] for n in names]


def rewrite(res):
    """Makes one library's resource folder linkable by aapt v1."""
    for folder in os.listdir(res):
        m = re.search(r'-v(\d+)$', folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    files = []
    for folder in sorted(os.listdir(res)):
        for f in sorted(os.listdir(os.path.join(res, folder))):
            if f.endswith('.xml'):
                files.append((folder, os.path.join(res, folder, f)))
    for folder, path in files:
        text = open(path, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
            macros[name] = value.strip()
    for folder, path in files:
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                     r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        if not folder.startswith('values'):
            new = new.replace('="@id/', '="@+id/')
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', new)
        new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        new = new.replace('<attr name="android:lStar" />', '<attr name="android_lStar" format="float"/>')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def link(libs):
    res_dirs = [os.path.join(aar_dir, n, 'res') for n in libs]
    res_dirs = [d for d in res_dirs if os.path.isdir(d)]
    res_dirs.sort(key=lambda d: 0 if '/material-' in d else 1)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
           '-S', os.environ.get('APP_RES', os.path.join(base, 'src/main/res'))]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-m', '-J', gen, '--output-text-symbols', target,
            '-F', os.path.join(target, 'tallalin.ap_')]
    subprocess.run(cmd, check=True)
    values = {}
    for line in open(os.path.join(target, 'R.txt')):
        kind, typ, name, value = line.rstrip('\n').split(' ', 3)
        values[(typ, name)] = (kind, value)
    for n in libs:
        rtxt = os.path.join(aar_dir, n, 'R.txt')
        manifest = os.path.join(aar_dir, n, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or not os.path.exists(manifest):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        if not pkg or pkg.group(1) == APP:
            continue
        types = {}
        for line in open(rtxt):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in values:
                kind, value = values[(parts[1], parts[2])]
                types.setdefault(parts[1], []).append((kind, parts[2], value))
        out = os.path.join(gen, *pkg.group(1).split('.'))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, 'R.java'), 'w') as f:
            f.write('package %s;\n\npublic final class R {\n' % pkg.group(1))
            for typ, entries in sorted(types.items()):
                f.write('  public static final class %s {\n' % typ)
                for kind, name, value in entries:
                    if kind == 'int[]':
                        f.write('    public static final int[] %s = %s;\n' % (name, value))
                    else:
                        f.write('    public static final int %s = %s;\n' % (name, value))
                f.write('  }\n')
            f.write('}\n')


def stores():
    key = os.path.join(target, 'backend.p12')
    trust = os.path.join(target, 'backend-trust.p12')
    if os.path.exists(key) and os.path.exists(trust):
        return
    for f in (key, trust):
        if os.path.exists(f):
            os.remove(f)
    hosts = [line.split()[1] for line in open(os.path.join(base, 'stubs', 'hosts'))
             if line.startswith('127.0.0.1') and 'localhost' not in line]
    san = ','.join('dns:' + h for h in hosts) + ',ip:127.0.0.1'
    common = ['-storepass', 'changeit', '-noprompt']
    subprocess.run(['keytool', '-genkeypair', '-alias', 'backend', '-keyalg', 'RSA', '-keysize', '2048',
                    '-validity', '3650', '-dname', 'CN=rentals.example', '-ext', 'SAN=' + san,
                    '-keystore', key, '-storetype', 'PKCS12', '-keypass', 'changeit'] + common, check=True)
    cert = os.path.join(target, 'backend.cer')
    subprocess.run(['keytool', '-exportcert', '-alias', 'backend', '-keystore', key, '-file', cert] + common,
                   check=True)
    subprocess.run(['keytool', '-importcert', '-alias', 'backend', '-file', cert, '-keystore', trust,
                    '-storetype', 'PKCS12'] + common, check=True, stdout=subprocess.DEVNULL)


libs = unpack('main', os.path.join(target, 'classes'))
unpack('test', os.path.join(target, 'test-classes'))
link(libs)
stores()
