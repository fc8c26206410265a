#!/usr/bin/env python3
"""Build step (run by Maven in generate-sources): unpacks the AARs that maven-dependency-plugin copied to
target/aars (classes onto the class path, androidx.test's onto the test class path), mends the three things in
their res/ that Debian's aapt (Android 10) rejects, links the app's res/ with theirs into R.java and a resource
apk, and writes the test_config.properties through which Robolectric finds them."""
import glob, os, re, shutil, subprocess, sys, zipfile

TARGET = sys.argv[1] if len(sys.argv) > 1 else 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
OWN_R = {'com.caltatro.logistics', 'com.renrilix.xxdialog', 'com.bin.david.form'}  # committed or generated as the app's


# SmartRefreshLayout 2.1.0 is built against the support library: its classes are pointed at AndroidX
SUPPORT_TO_ANDROIDX = [
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/v4/app/', b'androidx/fragment/app/'),
    (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
]
SLOTS = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def to_androidx(data):
    """Rewrites the class names in a class file's constant pool (its Utf8 entries)."""
    count = int.from_bytes(data[8:10], 'big')
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out.append(bytes([1]) + len(text).to_bytes(2, 'big') + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SLOTS[tag]])
            pos += 1 + SLOTS[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b''.join(out)


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as f, zipfile.ZipFile(f) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('.class'):
                            data = jar.read(entry)
                            if os.path.basename(aar).startswith('refresh-'):
                                data = to_androidx(data)
                            os.makedirs(os.path.dirname(os.path.join(dest, entry)), exist_ok=True)
                            open(os.path.join(dest, entry), 'wb').write(data)


def mend_res(res):
    """aapt 1 rejects <id name=".."/>, format= on android: attrs in declare-styleable, and forward @id/ refs."""
    refs, declared = set(), set()
    for path in glob.glob(res + '/**/*.xml', recursive=True):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id\s+name=', '<item type="id" name=', text)
        new = re.sub(r'<attr\s+format="[^"]*"\s+name="android:', '<attr name="android:', new)
        new = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        refs.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', new))
        declared.update(re.findall(r'<item type="id" name="([A-Za-z0-9_]+)"', new))
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
    missing = sorted(refs - declared)
    if missing:
        os.makedirs(res + '/values', exist_ok=True)
        with open(res + '/values/aapt_ids.xml', 'w') as f:
            f.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in missing) + '</resources>\n')


def main():
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(TARGET + '/aars/*.aar')):
        name = os.path.basename(aar)[:-4]
        stamp = '%s/aar-res/%s.done' % (TARGET, name)
        res = '%s/aar-res/%s' % (TARGET, name)
        if not os.path.exists(stamp):
            unpack_classes(aar, TARGET + ('/test-classes' if name.startswith('monitor-') else '/classes'))
            shutil.rmtree(res, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                for entry in z.namelist():
                    if entry.startswith('res/') and not entry.endswith('/'):
                        z.extract(entry, res)
                manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if os.path.isdir(res + '/res'):
                mend_res(res + '/res')
            open(stamp, 'w').write(package)
        package = open(stamp).read()
        if os.path.isdir(res + '/res') and os.listdir(res + '/res'):
            res_dirs += ['-S', res + '/res']
            if package not in OWN_R and package not in packages:
                packages.append(package)
    os.makedirs(TARGET + '/generated-sources/r', exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-I', FRAMEWORK, '-M', 'src/main/AndroidManifest.xml',
           '-S', 'src/main/res'] + res_dirs + ['--extra-packages', ':'.join(packages),
           '-J', TARGET + '/generated-sources/r', '-F', TARGET + '/resources.ap_']
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    subprocess.run(cmd, check=True)
    config = TARGET + '/test-classes/com/android/tools'
    os.makedirs(config, exist_ok=True)
    with open(config + '/test_config.properties', 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.caltatro.logistics\n'
                % (os.path.abspath('src/main/AndroidManifest.xml'), os.path.abspath(TARGET + '/resources.ap_')))


if __name__ == '__main__':
    main()
