/*
 * Lists the classes that sit directly in a package by asking the class loader for every class path
 * root holding that package's folder, whether a directory or a jar. The sorted set it returns is
 * what ARouter's init would get from its dex scan, so ARouter loads its generated route classes
 * from the test class path.
 */
package com.ixlerix.clientapp;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter's start: on a device ARouter finds its route tables by scanning the
 * app's dex files; on the JVM it finds the same classes on the class path.
 */
@Implements(ClassUtils.class)
public class ShadowArouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        // A TreeSet keeps the names sorted and drops a name found in two roots.
        Set<String> names = new TreeSet<>();
        String dir = packageName.replace('.', '/');
        // getResources returns every root that has the folder, so generated classes spread over
        // several outputs or jars are all found.
        Enumeration<URL> urls = ShadowArouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles();
                if (files == null) {
                    continue;
                }
                for (File f : files) {
                    String n = f.getName();
                    // Only files directly in the folder are taken, with no recursion into
                    // subfolders; the last 6 characters, ".class", are cut, e.g. Routes.class
                    // becomes packageName.Routes.
                    if (n.endsWith(".class")) {
                        names.add(packageName + "." + n.substring(0, n.length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    // No further slash after the package folder means the entry sits directly in
                    // the package, matching the directory case: for com/a, com/a/B.class is taken
                    // and com/a/b/C.class is not.
                    if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                        names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return names;
    }
}
