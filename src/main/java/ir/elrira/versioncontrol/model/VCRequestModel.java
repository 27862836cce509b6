package ir.elrira.versioncontrol.model;

import unnamed.Serializer;

public class VCRequestModel {
    private VCInputModel Parameters;

    public VCRequestModel(VCInputModel inputModel) {
        Parameters = inputModel;
    }

    @Override
    public String toString() {
        // toString returns this object's JSON through Serializer, not a readable debug summary.
        return new Serializer().toJson(this);
    }

    public VCRequestModel() {}
}
