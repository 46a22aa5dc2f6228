/*
 * Holds one nested record of data under a single root object, with fields named for skills,
 * comments, honors, notices, doctor details, order counts and points. There is no logic beyond
 * storing and returning values: getters return the stored reference, setters replace it, and
 * nothing validates, copies or converts. The fields of the root object are declared in two groups,
 * one at the top and one after the nested classes. Only HonorEntity and DoctorinfoEntity implement
 * Parcelable; each writes its fields in a fixed order and reads them back in that same order
 * through its CREATOR.
 */
package com.uh.rdsp.bean.homebean.bookingbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DoctorMainBean {

    /**
     * Has a getter but no setter in this class, so code here never assigns it; it stays null until
     * something outside these methods fills it.
     */
    private List<Docskill> docskill;
    /**
     * These three comment-related values have getters only; commentacount is a String while the
     * other two are ints, so they cannot be compared or added without conversion.
     */
    private int commentcount;
    private int commentnum;
    private String commentacount;
    /**
     * Two independent int flags with setters; this class gives their values no meaning and never
     * relates one to the other.
     */
    private int ifFamily;
    private int isFamilyDoctor;
    /**
     * Declared as ArrayList, unlike the other lists, and HonorEntity implements Parcelable, so the
     * list already has the concrete type that Bundle.putParcelableArrayList expects.
     */
    private ArrayList<HonorEntity> honor;
    private List<NoticeEntity> notice;
    private List<CommentEntity> comment;

    /**
     * Returns the field itself, so a caller that iterates it must handle null, and any change the
     * caller makes to the list is seen by this bean.
     */
    public List<DoctorMainBean.Docskill> getDocskill() {
        return docskill;
    }
    
    public int getCommentcount() {
        return commentcount;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public String getCommentacount() {
        return commentacount;
    }

    public int getIfFamily() {
        return ifFamily;
    }

    public void setIfFamily(int ifFamily) {
        this.ifFamily = ifFamily;
    }
	
    public int getIsFamilyDoctor() {
		return isFamilyDoctor;
	}

	public void setIsFamilyDoctor(int isFamilyDoctor) {
		this.isFamilyDoctor = isFamilyDoctor;
	}
	/**
	 * Returns the same ArrayList instance that was stored, not a copy, so edits through the result
	 * change this bean's honors.
	 */
	public ArrayList<HonorEntity> getHonor() {
        return honor;
    }

    /**
     * Accepts only an ArrayList, not any List, because the field is typed as ArrayList.
     */
    public void setHonor(ArrayList<HonorEntity> honor) {
        this.honor = honor;
    }

    public List<NoticeEntity> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeEntity> notice) {
        this.notice = notice;
    }
	
    /**
     * Returns the stored list reference as is; it is null when no setter has run.
     */
    public List<CommentEntity> getComment() {
        return comment;
    }

    public void setComment(List<CommentEntity> comment) {
        this.comment = comment;
    }
	
    /**
     * Holds a single name string; DoctorMainBean exposes a list of these through getDocskill.
     */
    public static class Docskill {
        private String skillname;
        
        public String getSkillname() {
            return skillname;
        }

        public void setSkillname(String skillname) {
            this.skillname = skillname;
        }
    }
    
    /**
     * Groups one comment's text, several int scores, ids and dates; no setter checks a range, so
     * any int is accepted for each score.
     */
    public static class CommentEntity {
    	
        private String content;
        /**
         * Both dates are kept as plain Strings; this class does no parsing or format checking, so
         * any conversion to a date type happens outside it.
         */
        private String lastdate;
        private String doctorreson;
        private int doctoruid;
        private int waittime;
        private String orderno;
        /**
         * The int id and the String mainid are separate values of different types, so neither can
         * be used in place of the other without conversion.
         */
        private int id;
        private String mainid;
        /**
         * These three ratings, together with waittime and guidservice, are plain ints with no
         * bounds enforced here; a negative or out-of-scale value is stored unchanged.
         */
        private int doctorattitude;
        private int treatmenteffect;
        private int hospitalenvironment;
        private int state;
        private String createdate;
        private int guidservice;
        private int auditperson;
        
        public int getGuidservice() {
			return guidservice;
		}
		public void setGuidservice(int guidservice) {
			this.guidservice = guidservice;
		}
		public int getWaittime() {
			return waittime;
		}
		public void setWaittime(int waittime) {
			this.waittime = waittime;
		}
		public int getDoctoruid() {
			return doctoruid;
		}
		public void setDoctoruid(int doctoruid) {
			this.doctoruid = doctoruid;
		}
		public String getCreatedate() {
			return createdate;
		}
		public void setCreatedate(String createdate) {
			this.createdate = createdate;
		}
		public int getState() {
			return state;
		}
		public void setState(int state) {
			this.state = state;
		}
		public String getOrderno() {
			return orderno;
		}
		public void setOrderno(String orderno) {
			this.orderno = orderno;
		}
		public String getDoctorreson() {
			return doctorreson;
		}
		public void setDoctorreson(String doctorreson) {
			this.doctorreson = doctorreson;
		}
		public String getMainid() {
			return mainid;
		}
		public void setMainid(String mainid) {
			this.mainid = mainid;
		}       
        public void setTreatmenteffect(int treatmenteffect) {
			this.treatmenteffect = treatmenteffect;
		}
		public void setHospitalenvironment(int hospitalenvironment) {
			this.hospitalenvironment = hospitalenvironment;
		}
		public void setId(int id) {
            this.id = id;
        }
        public void setContent(String content) {
            this.content = content;
        }
        public void setDoctorattitude(int doctorattitude) {
			this.doctorattitude = doctorattitude;
		}
        public void setAuditperson(int auditperson) {
            this.auditperson = auditperson;
        }
        public void setLastdate(String lastdate) {
            this.lastdate = lastdate;
        }
        public int getTreatmenteffect() {
			return treatmenteffect;
		}
		public int getHospitalenvironment() {
			return hospitalenvironment;
		}
		public int getId() {
            return id;
        }
        public String getContent() {
            return content;
        }
        public int getDoctorattitude() {
			return doctorattitude;
		}
        public int getAuditperson() {
            return auditperson;
        }
        public String getLastdate() {
            return lastdate;
        }
    }
    
    /**
     * Holds one notice's title, content, ids, names and states; like CommentEntity it only stores
     * values and does not implement Parcelable.
     */
    public static class NoticeEntity {
        
        private int id;
        private String type;
        private int auditstate;
        private int doctoruid;
        private String deptname;
        private int state;
        private int deptuid;
        private String createdate;
        private String content;
        /**
         * Typed as Object, so the setter accepts any value; a caller must check the runtime type
         * before casting what getPictureurl returns.
         */
        private Object pictureurl;
        private String title;
        private int auditperson;
        private String lastdate;
        /**
         * The hospital id and the hospital name are set by separate setters, and nothing keeps
         * them consistent with each other.
         */
        private int hospitaluid;
        private String hospitalname;
        
        /**
         * In this class setters and getters are interleaved rather than paired, so look up each
         * field's accessors by name, not by position.
         */
        public void setDeptuid(int deptuid) {
			this.deptuid = deptuid;
		}
		public void setDoctoruid(int doctoruid) {
			this.doctoruid = doctoruid;
		}
		public void setHospitaluid(int hospitaluid) {
			this.hospitaluid = hospitaluid;
		}
		public int getState() {
			return state;
		}
		public void setState(int state) {
			this.state = state;
		}
		public String getCreatedate() {
			return createdate;
		}
		public void setCreatedate(String createdate) {
			this.createdate = createdate;
		}
		public String getHospitalname() {
			return hospitalname;
		}
		public void setHospitalname(String hospitalname) {
			this.hospitalname = hospitalname;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}  
        public void setId(int id) {
            this.id = id;
        }
        public void setContent(String content) {
            this.content = content;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setAuditstate(int auditstate) {
            this.auditstate = auditstate;
        }
        public void setPictureurl(Object pictureurl) {
            this.pictureurl = pictureurl;
        }
        public void setAuditperson(int auditperson) {
            this.auditperson = auditperson;
        }
        public void setLastdate(String lastdate) {
            this.lastdate = lastdate;
        }
        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }
        public int getDeptuid() {
			return deptuid;
		}
		public int getDoctoruid() {
			return doctoruid;
		}
		public int getHospitaluid() {
			return hospitaluid;
		}
		public int getId() {
            return id;
        }
        public String getContent() {
            return content;
        }
        public String getTitle() {
            return title;
        }
        public int getAuditstate() {
            return auditstate;
        }
        public Object getPictureurl() {
            return pictureurl;
        }
        public int getAuditperson() {
            return auditperson;
        }
        public String getLastdate() {
            return lastdate;
        }
        public String getDeptname() {
            return deptname;
        }
    }
	
    /**
     * Implements Parcelable by writing nine of its eleven fields; an instance rebuilt from a
     * Parcel keeps only those nine, and deptuid and pictureurl are null in it.
     */
    public static class HonorEntity implements Parcelable {
    	
        private int id;
        /**
         * Typed as Object, so it accepts any value, and it is not part of the parcel layout below.
         */
        private Object deptuid;
        /**
         * A String here, while doctoruid is an int in CommentEntity and NoticeEntity, so values
         * from the different entities need conversion before they can be compared.
         */
        private String doctoruid;
        private String awarddate;
        private String honorname;
        private String awardunit;
        private String hospitaluid;
        private int state;
        private String createdate;
        private Object pictureurl;
        private int type;
        
        public void setId(int id) {
            this.id = id;
        }

        public void setDeptuid(Object deptuid) {
        	this.deptuid = deptuid;
        }

        public void setDoctoruid(String doctoruid) {
        	this.doctoruid = doctoruid;
        }

        public void setAwarddate(String awarddate) {
        	this.awarddate = awarddate;
        }

        public void setHonorname(String honorname) {
        	this.honorname = honorname;
        }

        public void setAwardunit(String awardunit) {
        	this.awardunit = awardunit;
        }

        public void setHospitaluid(String hospitaluid) {
        	this.hospitaluid = hospitaluid;
        }

        public void setState(int state) {
        	this.state = state;
        }

        public void setCreatedate(String createdate) {
        	this.createdate = createdate;
        }

        public void setPictureurl(Object pictureurl) {
        	this.pictureurl = pictureurl;
        }

        public void setType(int type) {
        	this.type = type;
        }        
        

        public int getId() {
        	return id;
        }

        public Object getDeptuid() {
        	return deptuid;
        }

        public String getDoctoruid() {
        	return doctoruid;
        }

        public String getAwarddate() {
        	return awarddate;
        }

        public String getHonorname() {
        	return honorname;
        }

        public String getAwardunit() {
        	return awardunit;
        }

        public String getHospitaluid() {
        	return hospitaluid;
        }

        public int getState() {
        	return state;
        }

        public String getCreatedate() {
        	return createdate;
        }

        public Object getPictureurl() {
        	return pictureurl;
        }

        public int getType() {
        	return type;
        }
        
		/**
		 * Reads in exactly the order writeToParcel writes: an int, five Strings, an int, a String,
		 * then an int. Both methods must change together; if a writeString were added before id,
		 * readInt would consume that string's slot and every later field would be shifted. This
		 * protected constructor is the only constructor declared here.
		 */
		protected HonorEntity(Parcel in) {
			id = in.readInt();
			doctoruid = in.readString();
			awarddate = in.readString();
			honorname = in.readString();
			awardunit = in.readString();
			hospitaluid = in.readString();
			state = in.readInt();
			createdate = in.readString();
			type = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(id);
			dest.writeString(doctoruid);
			dest.writeString(awarddate);
			dest.writeString(honorname);
			dest.writeString(awardunit);
			dest.writeString(hospitaluid);
			dest.writeInt(state);
			dest.writeString(createdate);
			dest.writeInt(type);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Parcelable requires a public static field named CREATOR; unmarshalling code calls
		 * createFromParcel, which hands the Parcel to the constructor above so that the fields are
		 * read in the written order.
		 */
		public static final Creator<HonorEntity> CREATOR = new Creator<HonorEntity>() {
			@Override
			public HonorEntity createFromParcel(Parcel in) {
				return new HonorEntity(in);
			}

			@Override
			public HonorEntity[] newArray(int size) {
				return new HonorEntity[size];
			}
		};
    }
	
    
    
    /**
     * The root object's fields continue here after the nested classes. They belong to each
     * DoctorMainBean instance just like the fields at the top.
     */
    private DoctorinfoEntity doctorinfo;
    private OrderinfoEntity orderinfo;
    /**
     * A String with no meaning assigned by this class; it is only stored and returned.
     */
    private String ldoctor;
    /**
     * This list of AttendingEntity shares its name with the String attending field inside
     * DoctorinfoEntity, but the two are separate values.
     */
    private List<AttendingEntity> attending;
    private List<PointinfoEntity> pointinfo;
    /**
     * An int flag stored as given; nothing here restricts it to particular values.
     */
    private int isFriend;

    /**
     * In this group setters come before getters; each setter replaces the reference and keeps no
     * copy.
     */
    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }
    public void setDoctorinfo(DoctorinfoEntity doctorinfo) {
        this.doctorinfo = doctorinfo;
    }

    public void setOrderinfo(OrderinfoEntity orderinfo) {
        this.orderinfo = orderinfo;
    }

    public void setLdoctor(String ldoctor) {
        this.ldoctor = ldoctor;
    }

    public void setAttending(List<AttendingEntity> attending) {
        this.attending = attending;
    }

    public void setPointinfo(List<PointinfoEntity> pointinfo) {
        this.pointinfo = pointinfo;
    }

    public int getIsFriend() {
        return isFriend;
    }

    /**
     * Returns null until setDoctorinfo has run, so callers must check before reading nested
     * fields.
     */
    public DoctorinfoEntity getDoctorinfo() {
        return doctorinfo;
    }

    public OrderinfoEntity getOrderinfo() {
        return orderinfo;
    }

    public String getLdoctor() {
        return ldoctor;
    }

    public List<AttendingEntity> getAttending() {
        return attending;
    }

    public List<PointinfoEntity> getPointinfo() {
        return pointinfo;
    }

    /**
     * Pairs an int id with a String name; the two are set independently, so a mismatched pair is
     * not detected.
     */
    public static class AttendingEntity {
        private int disid;
        private String disname;
        
        public void setDisid(int disid) {
            this.disid = disid;
        }
        public void setDisname(String disname) {
            this.disname = disname;
        }
        public int getDisid() {
            return disid;
        }
        public String getDisname() {
            return disname;
        }
    }

    /**
     * Holds two int counters exactly as set; there is no increment logic and no overflow or
     * negativity check.
     */
    public static class OrderinfoEntity {
        private int doctorcount;
        private int ordercount;
        public void setDoctorcount(int doctorcount) {
            this.doctorcount = doctorcount;
        }

        public void setOrdercount(int ordercount) {
            this.ordercount = ordercount;
        }

        public int getDoctorcount() {
            return doctorcount;
        }

        public int getOrdercount() {
            return ordercount;
        }
    }

    /**
     * Carries 25 fields, 17 Strings and 8 ints, and writes and reads all 25 of them through its
     * Parcel methods, unlike HonorEntity, which leaves two fields out.
     */
    public static class DoctorinfoEntity implements Parcelable {
        private String doctorresume;
        private String holdmeddate;
        private String doctorname;
        private int deptuid;
        private String important;
        private int hospitaluid;
        private String edulive;
        private String hospitalname;
        /**
         * This attending is a single String, distinct from the root object's attending list of
         * AttendingEntity.
         */
        private String attending;
        private String certno;
        /**
         * cityid is an int and citycode is a String; they are stored separately, and nothing keeps
         * them in agreement.
         */
        private int cityid;
        private String training;
        private String citycode;
        private int id;
        private String doctorrank;
        private String skill;
        private int upnum;
        private String holdmed;
        /**
         * A String here, while pictureurl is an Object in NoticeEntity and HonorEntity, so it can
         * be written with writeString.
         */
        private String pictureurl;
        private String deptname;
        private int collectnum;
        /**
         * wxcode and orcode have getters but no setters; within this class only the Parcel
         * constructor assigns them, so they are null on an instance that was never unmarshalled
         * unless something outside these methods sets them.
         */
        private String wxcode;
        private String orcode;
        /**
         * These two int fields have setters and getters placed after the other getters, and they
         * are the last two values in the parcel layout.
         */
        private int isviewuse;
        private int ispicuse;

        public void setDoctorresume(String doctorresume) {
            this.doctorresume = doctorresume;
        }

        public void setHoldmeddate(String holdmeddate) {
            this.holdmeddate = holdmeddate;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public void setDeptuid(int deptuid) {
            this.deptuid = deptuid;
        }

        public void setImportant(String important) {
            this.important = important;
        }

        public void setHospitaluid(int hospitaluid) {
            this.hospitaluid = hospitaluid;
        }

        public void setEdulive(String edulive) {
            this.edulive = edulive;
        }

        public void setHospitalname(String hospitalname) {
            this.hospitalname = hospitalname;
        }

        public void setAttending(String attending) {
            this.attending = attending;
        }

        public void setCertno(String certno) {
            this.certno = certno;
        }

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public void setTraining(String training) {
            this.training = training;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }
        public void setId(int id) {
            this.id = id;
        }
        public void setDoctorrank(String doctorrank) {
            this.doctorrank = doctorrank;
        }
        public void setSkill(String skill) {
            this.skill = skill;
        }
        public void setUpnum(int upnum) {
            this.upnum = upnum;
        }

        public void setHoldmed(String holdmed) {
            this.holdmed = holdmed;
        }

        public void setPictureurl(String pictureurl) {
            this.pictureurl = pictureurl;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public void setCollectnum(int collectnum) {
            this.collectnum = collectnum;
        }

        public String getDoctorresume() {
            return doctorresume;
        }

        public String getHoldmeddate() {
            return holdmeddate;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public int getDeptuid() {
            return deptuid;
        }

        public String getImportant() {
            return important;
        }

        public int getHospitaluid() {
            return hospitaluid;
        }

        public String getEdulive() {
            return edulive;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public String getAttending() {
            return attending;
        }

        public String getCertno() {
            return certno;
        }

        public int getCityid() {
            return cityid;
        }

        public String getTraining() {
            return training;
        }

        public String getCitycode() {
            return citycode;
        }

        public int getId() {
            return id;
        }

        public String getDoctorrank() {
            return doctorrank;
        }

        public String getSkill() {
            return skill;
        }

        public int getUpnum() {
            return upnum;
        }

        public String getHoldmed() {
            return holdmed;
        }

        public String getPictureurl() {
            return pictureurl;
        }

        public String getDeptname() {
            return deptname;
        }

        public int getCollectnum() {
            return collectnum;
        }

        public String getWxcode() {
            return wxcode;
        }

        public String getOrcode() {
            return orcode;
        }

        public int getIsviewuse() {
            return isviewuse;
        }

        public void setIsviewuse(int isviewuse) {
            this.isviewuse = isviewuse;
        }

        public int getIspicuse() {
            return ispicuse;
        }

        public void setIspicuse(int ispicuse) {
            this.ispicuse = ispicuse;
        }

        /**
         * Reads the 25 fields in exactly the order writeToParcel writes them, matching each
         * readString with a writeString and each readInt with a writeInt. Adding a field means
         * inserting both the write and the read at the same position in both methods; a mismatch
         * shifts every later value, for example an int being read from a string's slot.
         */
        protected DoctorinfoEntity(Parcel in) {
            doctorresume = in.readString();
            holdmeddate = in.readString();
            doctorname = in.readString();
            deptuid = in.readInt();
            important = in.readString();
            hospitaluid = in.readInt();
            edulive = in.readString();
            hospitalname = in.readString();
            attending = in.readString();
            certno = in.readString();
            cityid = in.readInt();
            training = in.readString();
            citycode = in.readString();
            id = in.readInt();
            doctorrank = in.readString();
            skill = in.readString();
            upnum = in.readInt();
            holdmed = in.readString();
            pictureurl = in.readString();
            deptname = in.readString();
            collectnum = in.readInt();
            wxcode = in.readString();
            orcode = in.readString();
            isviewuse = in.readInt();
            ispicuse = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(doctorresume);
            dest.writeString(holdmeddate);
            dest.writeString(doctorname);
            dest.writeInt(deptuid);
            dest.writeString(important);
            dest.writeInt(hospitaluid);
            dest.writeString(edulive);
            dest.writeString(hospitalname);
            dest.writeString(attending);
            dest.writeString(certno);
            dest.writeInt(cityid);
            dest.writeString(training);
            dest.writeString(citycode);
            dest.writeInt(id);
            dest.writeString(doctorrank);
            dest.writeString(skill);
            dest.writeInt(upnum);
            dest.writeString(holdmed);
            dest.writeString(pictureurl);
            dest.writeString(deptname);
            dest.writeInt(collectnum);
            dest.writeString(wxcode);
            dest.writeString(orcode);
            dest.writeInt(isviewuse);
            dest.writeInt(ispicuse);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The CREATOR that Parcelable requires: createFromParcel rebuilds an instance through the
         * protected constructor, and newArray returns an array of nulls with the given length.
         */
        public static final Creator<DoctorinfoEntity> CREATOR = new Creator<DoctorinfoEntity>() {
            @Override
            public DoctorinfoEntity createFromParcel(Parcel in) {
                return new DoctorinfoEntity(in);
            }

            @Override
            public DoctorinfoEntity[] newArray(int size) {
                return new DoctorinfoEntity[size];
            }
        };
    }

    /**
     * Holds an int id and two names with no Parcel support, so unlike DoctorinfoEntity it cannot
     * be written to a Parcel directly.
     */
    public static class PointinfoEntity {
        private int doctoruid;
        private String hospitalname;
        private String deptname;
        public void setDoctoruid(int doctoruid) {
            this.doctoruid = doctoruid;
        }

        public void setHospitalname(String hospitalname) {
            this.hospitalname = hospitalname;
        }
        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }
        public int getDoctoruid() {
            return doctoruid;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public String getDeptname() {
            return deptname;
        }
    }
}
