#!/usr/bin/env python3
"""Writes tools/fwext/res/values/{public,values}.xml: the public framework resources of API 30-35 (from android-all's
android.R, with their real ids) that Debian's API-29 framework-res.apk lacks, so aapt v1 can link library resources
that name them. Run once: python3 tools/gen_fwext.py <android-all.jar>; the output is committed."""
import re, subprocess, sys, os
jar = sys.argv[1]
have = set()
dump = subprocess.run(['aapt', 'dump', 'resources', '/usr/share/android-framework-res/framework-res.apk'],
                      capture_output=True, text=True).stdout
for m in re.finditer(r'resource (0x[0-9a-f]{8}) android:([a-z]+)/([^:\s]+)', dump):
    have.add((m.group(2), m.group(3)))
types = ['attr', 'color', 'dimen', 'drawable', 'id', 'integer', 'string', 'style', 'bool']
pub, val = [], []
for t in types:
    out = subprocess.run(['javap', '-constants', '-cp', jar, f'android.R${t}'], capture_output=True, text=True).stdout
    for m in re.finditer(r'public static final int (\w+) = (-?\d+);', out):
        name, rid = m.group(1), int(m.group(2)) & 0xffffffff
        if t == 'style':
            name = name.replace('_', '.')
        if (t, name) in have or (rid >> 24) != 1:
            continue
        pub.append(f'    <public type="{t}" name="{name}" id="0x{rid:08x}"/>')
        if t == 'attr':
            val.append(f'    <attr name="{name}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>')
        elif t == 'style':
            val.append(f'    <style name="{name}"/>')
        elif t == 'color':
            val.append(f'    <color name="{name}">#ff000000</color>')
        elif t == 'dimen':
            val.append(f'    <dimen name="{name}">0dp</dimen>')
        elif t == 'string':
            val.append(f'    <string name="{name}">{name}</string>')
        elif t in ('integer', 'bool'):
            val.append(f'    <{t} name="{name}">{"0" if t == "integer" else "false"}</{t}>')
        elif t == 'id':
            val.append(f'    <item type="id" name="{name}"/>')
        else:
            val.append(f'    <item type="drawable" name="{name}">#ff000000</item>')
os.makedirs('tools/fwext/res/values', exist_ok=True)
hdr = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
open('tools/fwext/res/values/public.xml', 'w').write(hdr + '\n'.join(pub) + '\n</resources>\n')
open('tools/fwext/res/values/values.xml', 'w').write(hdr + '\n'.join(val) + '\n</resources>\n')
open('tools/fwext/AndroidManifest.xml', 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
print(len(pub), 'resources')
