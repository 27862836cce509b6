package ir.elrira.versioncontrol.model;

import unnamed.Serializer;

public class VCResponseModel {
    public VCStatusModel getStatus() {
        return Status;
    }

    public void setStatus(VCStatusModel status) {
        Status = status;
    }

    private VCStatusModel Status;

    @Override
    public String toString() {
        // toString returns this object's JSON through Serializer, so each call serializes Status
        // too.
        return new Serializer().toJson(this);
    }

    public VCResponseModel(VCStatusModel statusModel) {
        Status = statusModel;
    }
}
