# Rewrites the support library names in a jar's classes to their AndroidX names, as the app's own
# build did with Jetifier: the code that extends adapterdelegates3 uses AndroidX's RecyclerView, and
# the code that watches a Toolbar with rxbinding-appcompat-v7's RxToolbar passes AndroidX's Toolbar.
# Usage: jetify.py in.jar out.jar. Only the constant pools' UTF-8 entries change.
import struct, sys, zipfile

NAMES = [
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/v7/recyclerview/extensions/", "androidx/recyclerview/widget/"),
    ("android/support/v7/util/", "androidx/recyclerview/widget/"),
    ("android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat"),
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/v7/widget/", "androidx/appcompat/widget/"),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(text):
    for old, new in NAMES:
        text = text.replace(old, new)
    return text


def jetify(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = rename(data[pos + 3:pos + 3 + length].decode("utf-8", "surrogatepass")).encode("utf-8", "surrogatepass")
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b"".join(out)


with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as dst:
    for entry in src.infolist():
        data = src.read(entry)
        dst.writestr(entry.filename, jetify(data) if entry.filename.endswith(".class") else data)
