package ir.elrira.versioncontrol.model;

import com.google.gson.Gson;

public class VCRequestModel {
    private VCInputModel Parameters;

    public VCRequestModel(VCInputModel inputModel) {
        Parameters = inputModel;
    }

    @Override
    public String toString() {
        // toString returns this object's JSON through Gson, not a readable debug summary.
        return new Gson().toJson(this);
    }

    public VCRequestModel() {}
}
