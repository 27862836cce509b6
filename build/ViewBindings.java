import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Makes the view-binding classes from the layouts, as the Android build would: a field for each view
 * with an id, getRoot(), inflate() and bind(). Run by build/prepare.sh:
 * java build/ViewBindings.java RES_DIR JAVA_DIR LEFT_OUT OUT_DIR.
 *
 * A layout's root may name its classes in tools:binding="pkg.Name pkg.Other" (default
 * ir.elrira.ghabzino.databinding.LayoutNameBinding); "pkg.Other:pkg.Name" makes Other a subclass of
 * Name, for callers that pass one where the other is asked for. A class named by several layouts gets the
 * fields of all of them, as for layout variants: a field missing from one of them may be null.
 * inflate() uses the layout whose root names the class in tools:inflates="pkg.Name ...", else the
 * first layout that names the class first. A class that stands in JAVA_DIR is
 * written there and not made here. tools:field="other names" gives a view more fields, for callers
 * that know it under other names ("name:pkg.Type" gives that field its own type). tools:viewBindingType on a view or include sets its field's type;
 * tools:bindMethod on a layout's root (or on an include) names the static method that binds it
 * (default bind). A field whose type is one of the app's classes that the build leaves out
 * (LEFT_OUT) is left out too, until that class is in. On the root, tools:ctor="field ..." adds the
 * constructor that the app's own inflaters call (the root, then those fields; "-" for the root
 * alone), and tools:inflater="pkg.Inflater.FIELD arity" has inflate() go through that inflater once
 * it is in the build.
 */
public class ViewBindings {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";
    static final String R = "ir.elrira.ghabzino.R";

    /** A view with an id; bind names the method that binds an included layout, else null. */
    record View(String field, String type, String id, String bind, boolean root) {}

    record Layout(String name, Element root, String rootType, List<View> views) {}

    static final Map<String, Element> roots = new LinkedHashMap<>();
    static File javaDir;
    static java.util.Set<String> leftOut;
    static final java.util.Set<String> made = new java.util.HashSet<>();
    /** Classes that tools:binding makes subclasses of another ("pkg.Name:pkg.Parent"). */
    static final Map<String, String> parents = new java.util.HashMap<>();

    public static void main(String[] args) throws Exception {
        javaDir = new File(args[1]);
        leftOut = new java.util.HashSet<>(Files.readAllLines(new File(args[2]).toPath()));
        File out = new File(args[3]);
        deleteTree(out);
        File[] files = new File(args[0], "layout").listFiles((d, n) -> n.endsWith(".xml"));
        if (files == null) return;
        Arrays.sort(files);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        for (File f : files) {
            roots.put(f.getName().replace(".xml", ""), dbf.newDocumentBuilder().parse(f).getDocumentElement());
        }
        Map<String, List<Layout>> classes = new LinkedHashMap<>();
        for (Map.Entry<String, Element> e : roots.entrySet()) {
            List<View> views = new ArrayList<>();
            collect(e.getValue(), true, views);
            Layout layout = new Layout(e.getKey(), e.getValue(), type(e.getValue()), views);
            String[] names = classNames(e.getKey());
            for (int i = 0; i < names.length; i++) {
                List<Layout> list = classes.computeIfAbsent(names[i], k -> new ArrayList<>());
                if (i == 0) list.add((int) list.stream().takeWhile(l -> classNames(l.name)[0].equals(names[0])).count(), layout); else list.add(layout);
            }
        }
        for (Map.Entry<String, List<Layout>> c : classes.entrySet()) {
            for (Layout l : List.copyOf(c.getValue())) {
                if (Arrays.asList(l.root.getAttributeNS(TOOLS, "inflates").trim().split("\\s+")).contains(c.getKey())) {
                    c.getValue().remove(l);
                    c.getValue().add(0, l);
                }
            }
        }
        for (String c : classes.keySet()) if (source(c) == null) made.add(c);
        for (String c : made) write(out, c, classes.get(c));
    }

    /** The file of the app's source that holds class c, or null. */
    static String source(String c) {
        String path = c.replace('.', '/');
        for (String ext : new String[] {".java", ".kt"}) {
            if (new File(javaDir, path + ext).exists()) return path + ext;
        }
        return null;
    }

    /** Whether the build has class c: a library's, one made here, or the app's own not left out. */
    static boolean available(String c) {
        if (c.matches("(android|androidx|com\\.google|com\\.facebook|com\\.airbnb|com\\.journeyapps|com\\.bumptech)\\..*") || made.contains(c)) {
            return true;
        }
        String src = source(c);
        return src != null ? !leftOut.contains(src) : new File("stubs/java", c.replace('.', '/') + ".java").exists();
    }

    static String[] classNames(String layout) {
        String names = roots.get(layout).getAttributeNS(TOOLS, "binding").trim();
        if (!names.isEmpty()) {
            String[] list = names.split("\\s+");
            for (int i = 0; i < list.length; i++) {
                String[] nameAndParent = list[i].split(":");
                if (nameAndParent.length == 2) parents.put(nameAndParent[0], nameAndParent[1]);
                list[i] = nameAndParent[0];
            }
            return list;
        }
        StringBuilder sb = new StringBuilder("ir.elrira.ghabzino.databinding.");
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return new String[] {sb.append("Binding").toString()};
    }

    static void collect(Element el, boolean isRoot, List<View> views) {
        String id = el.getAttributeNS(ANDROID, "id").replaceFirst("^@\\+?id/", "");
        if (!id.isEmpty() && !id.startsWith("@")) {
            List<String> names = new ArrayList<>(List.of(camel(id)));
            if (!el.getAttributeNS(TOOLS, "field").isBlank()) names.addAll(List.of(el.getAttributeNS(TOOLS, "field").trim().split("\\s+")));
            for (String name : names) {
                String field = name.split(":")[0];
                String type = name.contains(":") ? name.split(":")[1] : el.getAttributeNS(TOOLS, "viewBindingType");
                if (el.getTagName().equals("include")) {
                    String layout = el.getAttribute("layout").replaceFirst("^@layout/", "");
                    if (!roots.containsKey(layout)) throw new IllegalStateException("no layout " + layout);
                    String bind = el.getAttributeNS(TOOLS, "bindMethod");
                    if (bind.isEmpty()) bind = roots.get(layout).getAttributeNS(TOOLS, "bindMethod");
                    views.add(new View(field, type.isEmpty() ? classNames(layout)[0] : type, id,
                            bind.isEmpty() ? "bind" : bind, false));
                } else {
                    views.add(new View(field, type.isEmpty() ? type(el) : type, id, null, isRoot));
                }
            }
        }
        for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element child) collect(child, false, views);
        }
    }

    static String type(Element el) {
        String t = el.getAttributeNS(TOOLS, "viewBindingType");
        if (t.isEmpty()) t = el.getTagName().equals("view") ? el.getAttribute("class") : el.getTagName();
        if (t.contains(".")) return t;
        return switch (t) {
            case "View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView" -> "android.view." + t;
            case "WebView" -> "android.webkit." + t;
            default -> "android.widget." + t;
        };
    }

    static String javaName(String field) {
        return javax.lang.model.SourceVersion.isKeyword(field) ? field + "_" : field;
    }

    static String camel(String id) {
        StringBuilder sb = new StringBuilder();
        boolean up = false;
        for (char c : id.toCharArray()) {
            if (c == '_') up = sb.length() > 0;
            else { sb.append(up ? Character.toUpperCase(c) : c); up = false; }
        }
        return sb.toString();
    }

    static void write(File out, String fqcn, List<Layout> layouts) throws Exception {
        int dot = fqcn.lastIndexOf('.');
        String pkg = fqcn.substring(0, dot), name = fqcn.substring(dot + 1);
        Layout primary = layouts.get(0);
        // fields of every layout, by name: the type they share (else View), and whether all have it
        Map<String, View> fields = new LinkedHashMap<>();
        Map<String, Integer> count = new LinkedHashMap<>();
        String rootType = primary.rootType;
        for (Layout l : layouts) {
            if (!l.rootType.equals(rootType) || !available(rootType)) rootType = "android.view.View";
            for (View v : l.views) {
                View old = fields.get(v.field);
                if (old == null) fields.put(v.field, v);
                else if (!old.equals(v)) fields.put(v.field, new View(v.field, "android.view.View", v.id, null, false));
                count.merge(v.field, 1, Integer::sum);
            }
        }
        StringBuilder s = new StringBuilder();
        s.append("// Made by build/ViewBindings.java from res/layout/").append(primary.name).append(".xml\n");
        s.append("package ").append(pkg).append(";\n\n");
        for (View f : List.copyOf(fields.values())) {
            if (!available(f.type)) {
                s.append("// ").append(f.field).append(" waits for ").append(f.type).append('\n');
                fields.remove(f.field);
            }
        }
        String parent = parents.get(fqcn);
        boolean extended = parents.containsValue(fqcn);
        s.append(extended ? "public class " : "public final class ").append(name)
                .append(parent != null ? " extends " + parent : " implements unnamed.ViewBinding").append(" {\n");
        if (parent == null) s.append("  private final ").append(rootType).append(" rootView;\n");
        StringBuilder params = new StringBuilder(rootType + " rootView"), lookups = new StringBuilder();
        Map<String, String> lookup = new LinkedHashMap<>();
        for (View f : fields.values()) {
            boolean required = count.get(f.field) == layouts.size();
            String view = f.root ? "rootView" : "find(rootView, " + R + ".id." + f.id + ")";
            String expr = f.bind == null ? "(" + f.type + ") " + (required ? view : view.replace("find(", "findOrNull("))
                    : f.type + "." + f.bind + "(" + view + ")";
            if (!required && f.bind != null) expr = "findOrNull(rootView, " + R + ".id." + f.id + ") == null ? null : " + expr;
            lookup.put(f.field, expr);
            if (parent == null) s.append("  public final ").append(f.type).append(' ').append(javaName(f.field)).append(";\n");
            params.append(", ").append(f.type).append(' ').append(javaName(f.field));
            lookups.append(",\n        ").append(expr);
        }
        String ctorNames = primary.root.getAttributeNS(TOOLS, "ctor").trim();
        List<String> ctor = ctorNames.equals("-") ? List.of() : List.of(ctorNames.split("\\s+"));
        boolean given = !ctorNames.isEmpty() && fields.keySet().containsAll(ctor);
        // the inflaters' constructor is this one when it takes every field in order
        boolean same = given && ctor.equals(List.copyOf(fields.keySet()));
        s.append(same ? "\n  public " : extended ? "\n  protected " : "\n  private ").append(name).append('(').append(params).append(") {\n");
        if (parent != null) {
            s.append("    super(rootView");
            for (View f : fields.values()) s.append(", ").append(javaName(f.field));
            s.append(");\n  }\n");
        } else {
            s.append("    this.rootView = rootView;\n");
            for (View f : fields.values()) {
                s.append("    this.").append(javaName(f.field)).append(" = ").append(javaName(f.field)).append(";\n");
            }
            s.append("  }\n");
            // a field named like a Java keyword is read through its getter, as Kotlin callers do
            for (View f : fields.values()) {
                if (!javaName(f.field).equals(f.field)) {
                    s.append("\n  public ").append(f.type).append(" get").append(Character.toUpperCase(f.field.charAt(0)))
                            .append(f.field.substring(1)).append("() {\n    return ").append(javaName(f.field)).append(";\n  }\n");
                }
            }
        }
        // tools:ctor names the fields, in order, of the constructor that the app's inflaters call
        if (given && !same) {
            s.append("\n  public ").append(name).append('(').append(rootType).append(" rootView");
            for (String c : ctor) s.append(", ").append(fields.get(c).type).append(' ').append(javaName(c));
            s.append(") {\n    this(rootView");
            for (View f : fields.values()) {
                String arg = ctor.stream().filter(c -> fields.get(c).id.equals(f.id)).findFirst().orElse(null);
                s.append(",\n        ").append(arg != null ? javaName(arg) : lookup.get(f.field));
            }
            s.append(");\n  }\n");
        }
        if (parent == null) {
            s.append("\n  @Override\n  public ").append(rootType).append(" getRoot() {\n    return rootView;\n  }\n");
        }
        // tools:inflater="pkg.Inflater.FIELD arity": the app's own inflater, used once it is in the build
        String[] inflater = primary.root.getAttributeNS(TOOLS, "inflater").trim().split("\\s+");
        String via = inflater.length == 2 && available(inflater[0].substring(0, inflater[0].lastIndexOf('.')))
                ? inflater[1] : "";
        s.append("\n  public static ").append(name).append(" inflate(android.view.LayoutInflater inflater) {\n")
                .append(via.equals("1") ? "    return (" + name + ") " + inflater[0] + ".invoke(inflater);\n"
                        : "    return inflate(inflater, null, false);\n").append("  }\n\n");
        s.append("  public static ").append(name).append(" inflate(android.view.LayoutInflater inflater, ")
                .append("android.view.ViewGroup parent, boolean attachToParent) {\n");
        if (via.equals("3")) {
            s.append("    return (").append(name).append(") ").append(inflater[0])
                    .append(".invoke(inflater, parent, attachToParent);\n  }\n\n");
        } else {
            s.append("    android.view.View root = inflater.inflate(").append(R).append(".layout.")
                    .append(primary.name).append(", parent, false);\n")
                    .append("    if (attachToParent) parent.addView(root);\n    return bind(root);\n  }\n\n");
        }
        s.append("  public static ").append(name).append(" bind(android.view.View rootView) {\n");
        s.append("    return new ").append(name).append("((").append(rootType).append(") rootView")
                .append(lookups).append(");\n  }\n");
        s.append("\n  private static android.view.View findOrNull(android.view.View rootView, int id) {\n")
                .append("    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);\n  }\n");
        s.append("\n  private static android.view.View find(android.view.View rootView, int id) {\n")
                .append("    android.view.View view = findOrNull(rootView, id);\n")
                .append("    if (view == null) throw new NullPointerException(\"Missing required view with ID: \"\n")
                .append("        + rootView.getResources().getResourceName(id));\n    return view;\n  }\n}\n");
        File dir = new File(out, pkg.replace('.', '/'));
        dir.mkdirs();
        Files.writeString(new File(dir, name + ".java").toPath(), s);
    }

    static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }
}
