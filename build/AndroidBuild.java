// Android part of the Maven build, run by exec-maven-plugin in generate-sources:
//   java build/AndroidBuild.java <basedir> <mvn executable> <local repo> <app package> <android-all jar>
// 1. resolves the Android dependencies (profile "android-deps" of pom.xml) the way Gradle
//    would: highest version of every group:artifact seen in the verbose Maven tree, whatever
//    type the POMs gave it (many POMs name AARs without <type>aar</type>);
// 2. unpacks the classes of every AAR (classes.jar, libs/*.jar) and of their jar dependencies
//    into target/classes (test-scope ones into target/test-classes);
// 3. links src/main/res with the res/ of every AAR using Debian's aapt (v1) into a resource apk,
//    then writes R.java for the app package (all symbols of aapt's R.txt) and for every library
//    package (the symbols of that AAR's own R.txt, with the ids of this link);
// 4. writes com/android/tools/test_config.properties for Robolectric's binary resource mode;
// 5. links the sources that are built (src/main/java and stubs/, less the files and folders named
//    in build/excluded-sources.txt) into target/src, the one source root of both compilers; a file that
//    names a package or class listed in build/relocations.txt is written there relocated instead.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target, work, localRepo, androidAll;
    static String mvn;

    public static void main(String[] a) throws Exception {
        base = Paths.get(a[0]).toAbsolutePath();
        mvn = a[1];
        localRepo = Paths.get(a[2]);
        String appPackage = a[3];
        androidAll = Paths.get(a[4]);
        target = base.resolve("target");
        work = target.resolve("android");
        Files.createDirectories(work);

        // ---- 1+2: resolve and unpack, only when pom.xml or this file changed -----------------------------
        String stamp = sha1(Files.readAllBytes(base.resolve("pom.xml"))) + sha1(Files.readAllBytes(base.resolve("build/AndroidBuild.java")));
        Path stampFile = work.resolve("deps.stamp");
        Path libsList = work.resolve("aars.txt");
        if (!Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp) || !Files.exists(libsList)) {
            long t0 = System.currentTimeMillis();
            resolveAndUnpack(libsList);
            Files.writeString(stampFile, stamp);
            log("dependencies resolved and unpacked in " + (System.currentTimeMillis() - t0) + " ms");
        }

        // ---- 3: aapt -----------------------------------------------------------------------
        long t0 = System.currentTimeMillis();
        List<String> resDirs = new ArrayList<>();
        for (String line : Files.readAllLines(libsList)) {
            String[] f = line.split("\t"); // dir, package, hasRTxt
            if (Files.isDirectory(Paths.get(f[0], "res"))) resDirs.add(f[0] + "/res");
        }
        // aapt v1 wants an id declared before a layout refers to it with @id/ (aapt2 does not)
        Set<String> ids = new TreeSet<>();
        Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        List<Path> resRoots = new ArrayList<>();
        resRoots.add(base.resolve("src/main/res"));
        for (String r : resDirs) resRoots.add(Paths.get(r));
        for (Path root : resRoots) {
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : (Iterable<Path>) s.filter(q -> q.toString().endsWith(".xml"))::iterator) {
                    Matcher m = idRef.matcher(Files.readString(p));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        Path idsRes = work.resolve("ids/res/values");
        Files.createDirectories(idsRes);
        StringBuilder idXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) idXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsRes.resolve("ids.xml"), idXml.append("</resources>\n").toString());
        resDirs.add(work.resolve("ids/res").toString());

        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Path aaptJava = work.resolve("aapt-r"); // aapt's own R.java (huge javadoc): not compiled
        deleteTree(aaptJava);
        Files.createDirectories(aaptJava);
        Path apk = work.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "--min-sdk-version", "21", "--target-sdk-version", "35",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK_RES,
                "-J", aaptJava.toString(), "--output-text-symbols", work.toString(), "-F", apk.toString()));
        cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString());
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        Files.write(work.resolve("aapt-cmd.txt"), List.of(String.join(" ", cmd)));
        run(cmd, base, work.resolve("aapt.log"));
        // R classes: the app's with every symbol; each library's with the symbols of its own
        // R.txt, all carrying the final ids of this link (what AGP does for an app)
        Map<String, String> symbols = readSymbols(work.resolve("R.txt"));
        patchStyleables(symbols);
        writeR(rDir, appPackage, symbols, symbols.keySet());
        Map<String, Set<String>> libKeys = new TreeMap<>(); // package -> symbols (two AARs may share a package)
        for (String line : Files.readAllLines(libsList)) {
            String[] f = line.split("\t");
            if (!f[2].equals("true") || f[1].equals(appPackage)) continue;
            libKeys.computeIfAbsent(f[1], k -> new LinkedHashSet<>()).addAll(readSymbols(Paths.get(f[0], "R.txt")).keySet());
        }
        for (Map.Entry<String, Set<String>> e : libKeys.entrySet()) writeR(rDir, e.getKey(), symbols, e.getValue());
        int libs = libKeys.size();
        Files.write(work.resolve("unlinked.txt"), unlinked);
        if (!unlinked.isEmpty())
            log(unlinked.size() + " symbols of library R.txt files are not in this link (left out of their R; see target/android/unlinked.txt)");
        log("aapt linked " + (resDirs.size() + 1) + " res folders; R for the app and " + libs + " library packages in "
                + (System.currentTimeMillis() - t0) + " ms");

        linkSources();

        // ---- 4: Robolectric's test_config.properties ----------------------------------------
        // read by org.robolectric.RobolectricTestRunner from the class path; keys as read by
        // org.robolectric.internal.DefaultManifestFactory (Robolectric 4.18.1)
        Path cfg = work.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // aapt -F writes the binary manifest into the apk; Robolectric wants a text manifest file
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    // ---- 5: target/src holds a symbolic link to every source file that is built ----------------
    static void linkSources() throws IOException {
        List<String> excluded = new ArrayList<>();
        for (String l : Files.readAllLines(base.resolve("build/excluded-sources.txt"))) {
            l = l.replaceFirst("#.*", "").trim();
            if (!l.isEmpty()) excluded.add(l);
        }
        List<String[]> relocations = new ArrayList<>();
        Path rl = base.resolve("build/relocations.txt");
        if (Files.exists(rl)) for (String l : Files.readAllLines(rl)) {
            l = l.replaceFirst("#.*", "").trim();
            if (!l.isEmpty()) relocations.add(l.split("\\s+"));
        }
        Path src = target.resolve("src");
        deleteTree(src);
        int n = 0;
        for (String root : List.of("src/main/java", "stubs")) {
            Path r = base.resolve(root);
            if (!Files.isDirectory(r)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(r)) {
                files = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).sorted().collect(Collectors.toList());
            }
            for (Path f : files) {
                String rel = base.relativize(f).toString();
                if (excluded.stream().anyMatch(e -> rel.equals(e) || (e.endsWith("/") && rel.startsWith(e)))) continue;
                Path link = src.resolve(root.equals("stubs") ? r.relativize(f).toString().replaceFirst("^[^/]+/", "") : r.relativize(f).toString());
                Files.createDirectories(link.getParent());
                String text = Files.readString(f), moved = relocate(text, rel.endsWith(".java"), relocations);
                if (moved.equals(text)) Files.createSymbolicLink(link, f); else Files.writeString(link, moved);
                n++;
            }
        }
        log(n + " source files linked into target/src");
    }

    // "a.b. c.d." moves a package prefix in every source file (shaded copies of served libraries);
    // "a.b.X c.d.Y" moves a class in the Java files that import it (Kotlin files see a.b.X through a
    // typealias): the import names c.d.Y and the simple name X becomes Y.
    static String relocate(String text, boolean java, List<String[]> relocations) {
        for (String[] r : relocations) {
            if (r[0].endsWith(".")) { text = text.replace(r[0], r[1]); continue; }
            String imp = "import " + r[0] + ";";
            if (!java || !text.contains(imp)) continue;
            String from = r[0].substring(r[0].lastIndexOf('.') + 1), to = r[1].substring(r[1].lastIndexOf('.') + 1);
            text = text.replace(imp, "import " + r[1] + ";");
            if (!from.equals(to)) text = text.replaceAll("(?<![\\w.$])" + Pattern.quote(from) + "(?![\\w$])", Matcher.quoteReplacement(to));
        }
        return text;
    }

    static void resolveAndUnpack(Path libsList) throws Exception {
        // verbose tree of the profile with the Android dependencies: POMs only, nothing needs to be a jar
        Path tree = work.resolve("tree.txt");
        run(List.of(mvn, "-q", "-B", "-f", base.resolve("pom.xml").toString(), "-Pandroid-deps",
                "-Dmaven.repo.local=" + localRepo, "dependency:tree", "-Dverbose=true",
                "-DoutputFile=" + tree), base, work.resolve("tree.log"));
        Pattern p = Pattern.compile("([\\w.\\-]+):([\\w.\\-]+):(jar|aar|bundle|pom):(?:([\\w.\\-]+):)?([^:\\s()]+):(compile|runtime|test|provided|system)");
        Map<String, String[]> best = new LinkedHashMap<>(); // ga -> {version, scope}
        boolean first = true;
        for (String line : Files.readAllLines(tree)) {
            if (first) { first = false; continue; } // the project itself
            Matcher m = p.matcher(line);
            if (!m.find()) continue;
            String ga = m.group(1) + ":" + m.group(2), v = m.group(5), scope = m.group(6);
            if (m.group(4) != null) continue; // classifiers: none expected here
            if (scope.equals("provided") || scope.equals("system")) continue;
            if (ga.startsWith("org.jetbrains.kotlin:kotlin-stdlib") || ga.equals("org.jetbrains:annotations")) continue; // main pom has it
            String sc = scope.equals("test") ? "test" : "main";
            String[] old = best.get(ga);
            if (old == null) best.put(ga, new String[]{v, sc});
            else {
                if (compareVersions(v, old[0]) > 0) old[0] = v;
                if (sc.equals("main")) old[1] = "main";
            }
        }
        // the type comes from the POM's packaging, not from what the referring POM said
        StringBuilder deps = new StringBuilder();
        List<String[]> libs = new ArrayList<>(); // g, a, v, ext, scope
        for (Map.Entry<String, String[]> e : best.entrySet()) {
            String[] ga = e.getKey().split(":");
            String v = e.getValue()[0], scope = e.getValue()[1];
            String packaging = packaging(ga[0], ga[1], v);
            if (packaging.equals("pom")) continue;
            String ext = packaging.equals("aar") ? "aar" : "jar";
            // test scope: only the AARs (Maven already puts test jars such as Robolectric's on the class path)
            if (scope.equals("test") && !ext.equals("aar")) continue;
            libs.add(new String[]{ga[0], ga[1], v, ext, scope});
            deps.append("<dependency><groupId>").append(ga[0]).append("</groupId><artifactId>").append(ga[1])
                .append("</artifactId><version>").append(v).append("</version><type>").append(ext)
                .append("</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n");
        }
        Path rp = work.resolve("resolve-pom.xml");
        Files.writeString(rp, "<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>android-deps</artifactId>"
                + "<version>1</version><packaging>pom</packaging><dependencies>\n" + deps + "</dependencies></project>\n");
        Path libDir = work.resolve("libs");
        deleteTree(libDir);
        run(List.of(mvn, "-q", "-B", "-f", rp.toString(), "-Dmaven.repo.local=" + localRepo,
                "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies",
                "-DoutputDirectory=" + libDir, "-Dmdep.useRepositoryLayout=true"), base, work.resolve("copy.log"));

        // unpack
        Path mainClasses = target.resolve("classes"), testClasses = target.resolve("test-classes");
        deleteTree(mainClasses); deleteTree(testClasses);
        deleteTree(work.resolve("aars"));
        Map<Path, Map<String, Set<String>>> services = new HashMap<>();
        List<String> out = new ArrayList<>();
        List<String> resolved = new ArrayList<>();
        for (String[] l : libs) {
            Path f = libDir.resolve(l[0].replace('.', '/')).resolve(l[1]).resolve(l[2]).resolve(l[1] + "-" + l[2] + "." + l[3]);
            if (!Files.exists(f)) throw new IllegalStateException("not copied: " + f);
            Path dest = l[4].equals("test") ? testClasses : mainClasses;
            resolved.add(String.join(":", l));
            if (l[3].equals("jar")) { unpackClasses(new FileInputStream(f.toFile()), dest, services); continue; }
            Path dir = work.resolve("aars").resolve(l[0] + "__" + l[1]);
            Files.createDirectories(dir);
            String pkg = null; boolean rTxt = false;
            try (ZipFile z = new ZipFile(f.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackClasses(z.getInputStream(e), dest, services);
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path o = dir.resolve(n);
                        Files.createDirectories(o.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, o, StandardCopyOption.REPLACE_EXISTING); }
                        if (n.equals("R.txt")) rTxt = e.getSize() > 0;
                    }
                }
            }
            Path mf = dir.resolve("AndroidManifest.xml");
            if (Files.exists(mf)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
                if (m.find()) pkg = m.group(1);
            }
            if (l[4].equals("main")) out.add(dir + "\t" + pkg + "\t" + (rTxt && pkg != null));
        }
        dropNewerApiFolders(work.resolve("aars"), 29);
        fixResourcesForAapt1(work.resolve("aars"));
        for (Map.Entry<Path, Map<String, Set<String>>> e : services.entrySet())
            for (Map.Entry<String, Set<String>> s : e.getValue().entrySet()) {
                Path o = e.getKey().resolve(s.getKey());
                Files.createDirectories(o.getParent());
                Files.write(o, s.getValue());
            }
        Files.write(work.resolve("resolved.txt"), resolved);
        Files.write(libsList, out);
    }

    // Debian's aapt is aapt v1; AARs are written for aapt2. Rewrite what v1 rejects:
    //  <id name="x"/>                   -> <item type="id" name="x"/>
    //  <macro name="m">v</macro>        -> dropped, and every @macro/m replaced by v
    //  <dimen name="d">30%</dimen>      -> <item name="d" type="dimen">30%</item>
    //  <dimen name="d">4</dimen>        -> <item name="d" type="dimen" format="float">4</item>
    //  a <declare-styleable> naming the same attr twice -> later ones dropped
    //  format="..." on an android: attr inside a <declare-styleable> -> dropped
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    static final Pattern FLOAT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+)\\s*</dimen>");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("\\s*<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL);

    static Set<String> frameworkAttrs = new HashSet<>();
    static Set<String> missingFrameworkAttrs = new TreeSet<>();

    static void fixResourcesForAapt1(Path aars) throws Exception {
        Path dump = work.resolve("framework-attrs.txt");
        run(List.of("aapt", "dump", "resources", FRAMEWORK_RES), base, dump);
        Matcher fm = Pattern.compile("android:attr/([A-Za-z0-9_]+):").matcher(Files.readString(dump));
        while (fm.find()) frameworkAttrs.add(fm.group(1));
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(aars)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path p : xmls) {
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            String t = Files.readString(p), o = t;
            Matcher m = MACRO.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            t = MACRO.matcher(t).replaceAll("");
            t = ID.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
            t = FLOAT_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"float\">$2</item>");
            Matcher sm = STYLEABLE.matcher(t);
            StringBuilder sb = new StringBuilder();
            while (sm.find()) {
                Set<String> seen = new HashSet<>();
                Matcher am = ATTR.matcher(sm.group(2));
                StringBuilder body = new StringBuilder();
                while (am.find()) {
                    String attr = am.group();
                    // a framework attr may not be given a format again (aapt v1: "already been defined")
                    if (am.group(1).startsWith("android:")) attr = attr.replaceAll("\\s+format=\"[^\"]*\"", "");
                    String sname = sm.group(1).replaceAll(".*name=\"([^\"]+)\".*", "$1");
                    if (am.group(1).startsWith("android:") && !frameworkAttrs.contains(am.group(1).substring(8))) {
                        // newer than API 29: put back into R.styleable after aapt, see patchStyleables
                        missingFrameworkAttrs.add(sname + "\t" + am.group(1).substring(8));
                        attr = "";
                    }
                    am.appendReplacement(body, seen.add(am.group(1)) ? Matcher.quoteReplacement(attr) : "");
                }
                am.appendTail(body);
                sm.appendReplacement(sb, Matcher.quoteReplacement(sm.group(1) + body + sm.group(3)));
            }
            sm.appendTail(sb);
            t = sb.toString();
            if (!t.equals(o)) Files.writeString(p, t);
        }
        Files.write(work.resolve("missing-framework-attrs.txt"), missingFrameworkAttrs);
        if (macros.isEmpty()) return;
        Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path p : xmls) {
            String t = Files.readString(p);
            if (!t.contains("@macro/")) continue;
            // macros may refer to other macros
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                Matcher m = ref.matcher(t);
                t = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            Files.writeString(p, t);
        }
    }

    // Debian's framework-res.apk is API 29: res folders qualified -v30 and up refer to framework
    // attributes and colors it lacks (android:lStar, system_neutral1_600, ...). Robolectric then
    // uses the unqualified or lower-API variants of those resources.
    static void dropNewerApiFolders(Path aars, int api) throws IOException {
        Pattern v = Pattern.compile(".*-v(\\d+)$");
        List<Path> drop;
        try (Stream<Path> s = Files.walk(aars, 3)) {
            drop = s.filter(p -> p.getParent() != null && p.getParent().getFileName().toString().equals("res") && Files.isDirectory(p))
                    .filter(p -> { Matcher m = v.matcher(p.getFileName().toString()); return m.matches() && Integer.parseInt(m.group(1)) > api; })
                    .collect(Collectors.toList());
        }
        for (Path p : drop) deleteTree(p);
        log("dropped " + drop.size() + " res folders for API > " + api);
    }

    // R.txt lines: "int attr alpha 0x7f010000", "int[] styleable X { 0x.., 0x.. }", "int styleable X_y 0"
    // -> map "type name" -> "javaType value"
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String l : Files.readAllLines(rTxt)) {
            String[] f = l.trim().split(" ", 4);
            if (f.length == 4) m.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        return m;
    }

    static List<String> unlinked = new ArrayList<>();

    static void writeR(Path rDir, String pkg, Map<String, String> symbols, Collection<String> keys) throws IOException {
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (String k : keys) {
            String v = symbols.get(k);
            if (v == null) { unlinked.add(pkg + ".R." + k.replace(' ', '.')); continue; }
            String[] tn = k.split(" "), jv = v.split(" ", 2);
            String val = jv[0].equals("int[]") ? "{ " + jv[1].replaceAll("[{}]", "").trim() + " }" : jv[1];
            classes.computeIfAbsent(tn[0], x -> new StringBuilder())
                   .append("    public static final ").append(jv[0]).append(' ').append(tn[1]).append(" = ").append(val).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Generated by build/AndroidBuild.java from aapt's R.txt. */\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> c : classes.entrySet())
            sb.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
        Path f = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("}\n").toString());
    }

    // Put the framework attrs that framework-res (API 29) lacks back into every R.styleable
    // array that named them (ids from android.R.attr of the android-all jar), keeping the
    // arrays sorted and renumbering the index fields, as aapt2 against a newer android.jar would.
    static void patchStyleables(Map<String, String> sym) throws Exception {
        Path missing = work.resolve("missing-framework-attrs.txt");
        if (!Files.exists(missing)) return;
        Map<String, List<String>> byStyleable = new HashMap<>();
        for (String l : Files.readAllLines(missing)) {
            String[] f = l.split("\t");
            byStyleable.computeIfAbsent(f[0].replace('.', '_'), k -> new ArrayList<>()).add(f[1]);
        }
        if (byStyleable.isEmpty()) return;
        Map<String, Integer> ids = new HashMap<>();
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{androidAll.toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", false, cl);
            for (List<String> l : byStyleable.values())
                for (String n : l) ids.put(n, attr.getField(n).getInt(null));
        }
        for (Map.Entry<String, List<String>> e : byStyleable.entrySet()) {
            String s = e.getKey();
            String arr = sym.get("styleable " + s);
            if (arr == null) continue;
            List<Integer> old = new ArrayList<>();
            for (String x : arr.replaceFirst("int\\[\\] ", "").replaceAll("[{}]", "").split(","))
                if (!x.isBlank()) old.add(Integer.decode(x.trim()));
            List<Integer> now = new ArrayList<>(old);
            for (String n : e.getValue()) now.add(ids.get(n));
            now.sort(Comparator.comparingLong(i -> i & 0xffffffffL));
            sym.put("styleable " + s, "int[] { " + now.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", ")) + " }");
            for (Map.Entry<String, String> f : sym.entrySet())
                if (f.getKey().startsWith("styleable " + s + "_") && f.getValue().startsWith("int ")
                        && sym.keySet().stream().noneMatch(k -> k.startsWith("styleable " + s + "_") && sym.get(k).startsWith("int[]")
                                && f.getKey().startsWith(k + "_")))
                    f.setValue("int " + now.indexOf(old.get(Integer.parseInt(f.getValue().substring(4).trim()))));
            for (String n : e.getValue()) sym.put("styleable " + s + "_android_" + n, "int " + now.indexOf(ids.get(n)));
        }
        log("put " + byStyleable.values().stream().mapToInt(List::size).sum() + " newer framework attrs back into R.styleable");
    }

    static void unpackClasses(InputStream raw, Path dest, Map<Path, Map<String, Set<String>>> services) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(raw))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
                        || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                if (n.startsWith("META-INF/services/")) {
                    String text = new String(z.readAllBytes(), StandardCharsets.UTF_8);
                    Set<String> lines = services.computeIfAbsent(dest, k -> new TreeMap<>()).computeIfAbsent(n, k -> new LinkedHashSet<>());
                    for (String s : text.split("\n")) if (!s.isBlank() && !s.trim().startsWith("#")) lines.add(s.trim());
                    continue;
                }
                Path o = dest.resolve(n).normalize();
                if (!o.startsWith(dest)) continue;
                Files.createDirectories(o.getParent());
                Files.copy(z, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String packaging(String g, String a, String v) throws IOException {
        Path pom = localRepo.resolve(g.replace('.', '/')).resolve(a).resolve(v).resolve(a + "-" + v + ".pom");
        if (!Files.exists(pom)) return "jar";
        Matcher m = Pattern.compile("<packaging>\\s*([^<\\s]+)\\s*</packaging>").matcher(Files.readString(pom));
        return m.find() ? m.group(1) : "jar";
    }

    // numeric parts compared as numbers; a qualifier (-alpha01, -rc01) sorts before the release
    static int compareVersions(String x, String y) {
        String[] a = x.split("-", 2), b = y.split("-", 2);
        String[] pa = a[0].split("\\."), pb = b[0].split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long na = i < pa.length ? num(pa[i]) : 0, nb = i < pb.length ? num(pb[i]) : 0;
            if (na != nb) return Long.compare(na, nb);
        }
        if (a.length != b.length) return a.length == 1 ? 1 : -1;
        return a.length == 1 ? 0 : a[1].compareTo(b[1]);
    }

    static long num(String s) { try { return Long.parseLong(s); } catch (NumberFormatException e) { return 0; } }

    static void run(List<String> cmd, Path dir, Path logFile) throws Exception {
        Process pr = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).redirectOutput(logFile.toFile()).start();
        int rc = pr.waitFor();
        if (rc != 0) {
            System.err.println(Files.readString(logFile));
            throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd).substring(0, Math.min(400, String.join(" ", cmd).length())));
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(q -> q.toFile().delete()); }
    }

    static String sha1(byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-1").digest(b)) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static void log(String s) { System.out.println("[android] " + s); }
}
