/*
 * Builds a version description string for the Firebase component system. getComponent declares a
 * LibraryDescriptor that depends on ArScene and is created by ComponentFactory, which supplies the
 * ArScene set and the VersionRegistry. The ArScene set is turned into text once, in the
 * constructor, while the registry is read again on every getVersionString call.
 */
package app.component;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Dependency;

public class LibraryInfo implements LibraryDescriptor {

    private final String name;
    private final VersionRegistry container;

    LibraryInfo(Set<ArScene> versions, VersionRegistry container) {
        name = describeVersions(versions);
        this.container = container;
    }

    public static com.google.firebase.components.Component<LibraryDescriptor> getComponent() {
        return com.google.firebase.components.Component.builder(LibraryDescriptor.class)
                .b(Dependency.g(ArScene.class))
                .e(ComponentFactory.getInstance())
                .c();
    }

    // Joins the entries as "name/version", separated by spaces
    private static String describeVersions(Set<ArScene> versions) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<ArScene> iterator = versions.iterator(); iterator.hasNext(); ) {
            ArScene version = iterator.next();
            builder.append(version.getName())
                    .append('/')
                    .append(version.getVersion());
            // The separator goes only between entries, so one entry gets no space and an empty set
            // gives an empty string.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String getVersionString() {
        // With an empty registry, the stored text comes back alone, so no trailing space is added;
        // a non-empty registry appends its own "name/version" list after one space.
        if (container.getVersions().isEmpty()) {
            return name;
        }
        return name + " " + describeVersions(container.getVersions());
    }
}
