/*
 * Describes a callable built from proto data by extending CallableDescriptorBase with a proto
 * container, type table, version table, source element and class type reference. The constructor
 * rejects null references and zero modality or kind. createSubstitutedCopy rebuilds the descriptor
 * with a new owner, modality, rank, kind and name while reusing the per-member tables. isExternal
 * is read from the proto flags rather than from stored state.
 */
package unnamed;

public final class DeserializedFunctionDescriptor extends CallableDescriptorBase implements DeserializedMember {
    public final ClassTypeRef classTypeRef;
    public final ProtoContainer protoContainer;
    public final TaggedHolder sourceElement;
    public final TypeTable typeTable;
    public final VersionRequirementTable versionRequirementTable;

    public DeserializedFunctionDescriptor(Task task, ScheduledTask scheduledTask, Annotations annotations, int modality, Rankable rankable, boolean isVar, TaskName name, int kind, boolean isLateInit, boolean isConst, boolean isExternal, boolean isDelegated, boolean isExpect, ProtoContainer protoContainer, TypeTable typeTable, TaggedHolder taggedHolder, ClassTypeRef classTypeRef, VersionRequirementTable version) {
        // The base class gets NO_SOURCE; the real source element is stored in this class and
        // returned by getSourceElement.
        super(task, scheduledTask, annotations, modality, rankable, isVar, name, kind, SourceElements.NO_SOURCE, isLateInit, isConst, isExpect, isExternal, isDelegated);
        task.getClass();
        annotations.getClass();
        // Zero modality or kind counts as unset, and `throw null` raises NullPointerException.
        // protoContainer and versionRequirementTable are not checked here.
        if (modality == 0) {
            throw null;
        } else if (rankable == null) {
            throw null;
        } else if (name == null) {
            throw null;
        } else if (kind == 0) {
            throw null;
        } else if (typeTable == null) {
            throw null;
        } else if (classTypeRef != null) {
            this.protoContainer = protoContainer;
            this.typeTable = typeTable;
            this.sourceElement = taggedHolder;
            this.classTypeRef = classTypeRef;
            this.versionRequirementTable = version;
        } else {
            throw null;
        }
    }

    @Override
    public final TaggedHolder getSourceElement() {
        return this.sourceElement;
    }

    @Override
    public final TypeTable getTypeTable() {
        return this.typeTable;
    }

    @Override
    public final VersionRequirementTable getVersionRequirementTable() {
        return this.versionRequirementTable;
    }

    @Override
    public final CallableDescriptorBase createSubstitutedCopy(Task task, int modality, Rankable rankable, ScheduledTask scheduledTask, int kind, TaskName name) {
        task.getClass();
        if (modality == 0) {
            throw null;
        } else if (rankable == null) {
            throw null;
        } else if (kind == 0) {
            throw null;
        } else if (name != null) {
            // The copy keeps this descriptor's annotations, flags, container and tables, and takes
            // isExternal from the proto flags at the moment of copying.
            DeserializedFunctionDescriptor deserializedFunctionDescriptor = new DeserializedFunctionDescriptor(task, scheduledTask, getAnnotations(), modality, rankable, this.isVar, name, kind, this.isLateInit, this.isConst, isExternal(), this.isDelegated, this.isExpect, this.protoContainer, this.typeTable, this.sourceElement, this.classTypeRef, this.versionRequirementTable);
            return deserializedFunctionDescriptor;
        } else {
            throw null;
        }
    }

    @Override
    public final boolean isExternal() {
        // Because the flag is read from protoContainer.flags, the result follows the proto data
        // regardless of the isExternal value passed to the constructor.
        return ProtoFlags.IS_EXTERNAL.get(this.protoContainer.flags);
    }

    @Override
    public final ProtoMessage getContainer() {
        return this.protoContainer;
    }
}
