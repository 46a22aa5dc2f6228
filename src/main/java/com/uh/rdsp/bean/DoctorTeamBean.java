/*
 * Describes a doctor team with its members and service packages so Android can pass it through a
 * Parcel. Each of the three classes writes its fields in writeToParcel and reads them back in its
 * Parcel constructor in the same order, which a round trip depends on. The outer class writes both
 * lists with writeList, so each member and package is flattened by its own writeToParcel and
 * rebuilt through its own CREATOR. Two getters compute text instead of returning a field:
 * getQyztDesc labels the qyzt code, and getB_price formats fwbje with a unit.
 */
package com.uh.rdsp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 医生团队
 */

public class DoctorTeamBean implements Parcelable{

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances.
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an array of the given size filled with nulls.
     */
    public static final Creator<DoctorTeamBean> CREATOR = new Creator<DoctorTeamBean>() {
        @Override
        public DoctorTeamBean createFromParcel(Parcel in) {
            return new DoctorTeamBean(in);
        }

        @Override
        public DoctorTeamBean[] newArray(int size) {
            return new DoctorTeamBean[size];
        }
    };

    private int id;
    private int qyzt;
    private String qyztDesc;
    private String teamspecil;
    private String teamname;
    private String teamintro;
    private ArrayList<TeampackagesBean> teampackages;
    private ArrayList<TeammemberBean> teammember;

    /**
     * Reads fields in the same order writeToParcel wrote them: two ints, three strings, then
     * members before packages. Swapping any step would shift every later read onto the wrong data.
     * The class loaders let readArrayList resolve the nested Parcelable classes through their
     * CREATOR fields.
     */
    protected DoctorTeamBean(Parcel in) {
        id = in.readInt();
        qyzt = in.readInt();
        teamspecil = in.readString();
        teamname = in.readString();
        teamintro = in.readString();
        teammember = in.readArrayList(TeammemberBean.class.getClassLoader());
        teampackages = in.readArrayList(TeampackagesBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(qyzt);
        dest.writeString(teamspecil);
        dest.writeString(teamname);
        dest.writeString(teamintro);
        // The lists go last and in this order to mirror the constructor. A null list is written as
        // a null marker and reads back as null rather than as an empty list.
        dest.writeList(teammember);
        dest.writeList(teampackages);
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQyzt() {
        return qyzt;
    }

    public void setQyzt(int qyzt) {
        this.qyzt = qyzt;
    }

    /**
     * Computed from qyzt on every call rather than read from a stored field. 1 gives "申请中", 2 and
     * 5 both give "已签约", and 6 gives "服务暂停". Any other code, including the default 0, gives an
     * empty string.
     */
    public String getQyztDesc() {
        switch (qyzt) {
            case 1:
                return "申请中";
            case 2:
            case 5:
                return "已签约";
            case 6:
                return "服务暂停";
            default:
                return "";
        }
    }

    public String getTeamspecil() {
        return teamspecil;
    }

    public void setTeamspecil(String teamspecil) {
        this.teamspecil = teamspecil;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getTeamintro() {
        return teamintro;
    }

    public void setTeamintro(String teamintro) {
        this.teamintro = teamintro;
    }

    public ArrayList<TeampackagesBean> getTeampackages() {
        return teampackages;
    }

    public void setTeampackages(ArrayList<TeampackagesBean> teampackages) {
        this.teampackages = teampackages;
    }

    public ArrayList<TeammemberBean> getTeammember() {
        return teammember;
    }

    public void setTeammember(ArrayList<TeammemberBean> teammember) {
        this.teammember = teammember;
    }

    /**
     * Returns 0 because none of the fields written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    //团队成员
    public static class TeammemberBean implements Parcelable{

        /**
         * Follows the same CREATOR pattern as the outer class. DoctorTeamBean's readArrayList
         * relies on it to rebuild each member.
         */
        public static final Creator<TeammemberBean> CREATOR = new Creator<TeammemberBean>() {
            @Override
            public TeammemberBean createFromParcel(Parcel in) {
                return new TeammemberBean(in);
            }

            @Override
            public TeammemberBean[] newArray(int size) {
                return new TeammemberBean[size];
            }
        };

        private int id;
        private String docid;
        private String doctorname;
        private String pictureurl;
        private String docrank;

        /**
         * The order here, one int then four strings, has to match writeToParcel below field for
         * field.
         */
        protected TeammemberBean(Parcel in) {
            id = in.readInt();
            docid = in.readString();
            doctorname = in.readString();
            pictureurl = in.readString();
            docrank = in.readString();

        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(docid);
            dest.writeString(doctorname);
            dest.writeString(pictureurl);
            dest.writeString(docrank);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDocid() {
            return docid;
        }

        public void setDocid(String docid) {
            this.docid = docid;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public String getPictureurl() {
            return pictureurl;
        }

        public void setPictureurl(String pictureurl) {
            this.pictureurl = pictureurl;
        }

        public String getDocrank() {
            return docrank;
        }

        public void setDocrank(String docrank) {
            this.docrank = docrank;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    //服务包
    public static class TeampackagesBean implements Parcelable{

        public static final Creator<TeampackagesBean> CREATOR = new Creator<TeampackagesBean>() {
            @Override
            public TeampackagesBean createFromParcel(Parcel in) {
                return new TeampackagesBean(in);
            }

            @Override
            public TeampackagesBean[] newArray(int size) {
                return new TeampackagesBean[size];
            }
        };

        private int id;
        private int fwbjfdw;
        private String fwbmc;
        private String fwbsm;
        private String b_price;
        private int fwbje;
        private boolean flag;

        /**
         * Mirrors writeToParcel: int, int, three strings, int, then flag as a byte. Any nonzero
         * byte reads back as true.
         */
        protected TeampackagesBean(Parcel in) {
            id = in.readInt();
            fwbjfdw = in.readInt();
            fwbmc = in.readString();
            fwbsm = in.readString();
            b_price = in.readString();
            fwbje = in.readInt();
            flag = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(fwbjfdw);
            dest.writeString(fwbmc);
            dest.writeString(fwbsm);
            dest.writeString(b_price);
            dest.writeInt(fwbje);
            // flag is stored as a byte, 1 for true and 0 for false, to pair with the readByte
            // check in the constructor.
            dest.writeByte((byte) (flag ? 1 : 0));
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFwbjfdw() {
            return fwbjfdw;
        }

        public void setFwbjfdw(int fwbjfdw) {
            this.fwbjfdw = fwbjfdw;
        }

        public String getFwbmc() {
            return fwbmc;
        }

        public void setFwbmc(String fwbmc) {
            this.fwbmc = fwbmc;
        }

        public String getFwbsm() {
            return fwbsm;
        }

        public void setFwbsm(String fwbsm) {
            this.fwbsm = fwbsm;
        }

        public int getFwbje() {
            return fwbje;
        }

        public void setFwbje(int fwbje) {
            this.fwbje = fwbje;
        }

        /**
         * Ignores the stored b_price and builds the text from fwbje and fwbjfdw on each call. For
         * example, fwbje 300 with fwbjfdw 2 gives "300元/月". Concatenating the empty string turns
         * the int into text before the suffix is added.
         */
        public String getB_price() {
            return fwbje + "" + "元/"+unitName(fwbjfdw);
        }


        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        /**
         * Maps 1 to 日, 2 to 月, 3 to 季 and 4 to 年. Every other value, including 0 and negatives,
         * also yields 年, so an unknown code prints the same as 4.
         */
        private String unitName(int fwbjfdw){
            String unitName = "";
            if (1 == fwbjfdw) {
                unitName = "日";
            } else if (2 == fwbjfdw){
                unitName = "月";
            }else if (3 == fwbjfdw){
                unitName = "季";
            }else if (4 == fwbjfdw){
                unitName = "年";
            }else {
                unitName = "年";
            }
            return unitName;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
