package ir.elrira.versioncontrol.model;

import com.google.gson.Gson;

public class VCResponseModel {
    public VCStatusModel getStatus() {
        return Status;
    }

    public void setStatus(VCStatusModel status) {
        Status = status;
    }

    private VCStatusModel Status;

    private VCOutputModel Parameters;

    public VCOutputModel getParameters() {
        return Parameters;
    }

    @Override
    public String toString() {
        // toString returns this object's JSON through Gson, so each call serializes Status
        // too.
        return new Gson().toJson(this);
    }

    public VCResponseModel(VCStatusModel statusModel) {
        Status = statusModel;
    }
}
