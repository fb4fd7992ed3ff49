/*
 * Models one combined check report as plain public fields: a top-level record with its id, check
 * time, serial number and mjType, plus sections for tongue, face and hand results, a corporeity
 * report, the patient, a consultation, viscera risk scores and a tongue index. Each section is a
 * static nested type, so it can be built and filled without an outer instance. Any section field
 * stays null until something assigns it. Some types are shared between sections; MasterDTO also
 * backs the consultation's corporeity result. The only logic is in TongueReportDTO, whose two
 * getters copy its shape and fur-quality lists into ReportItem lists.
 */
package meldaria.aye_aye_paste_android.personal.device.bean;

import java.util.ArrayList;
import java.util.List;

public class TotalReportBean {
    /**
     * Boxed Integer, so it is null when unset. Several sections also carry a reportId, but nothing
     * here keeps them equal to this one.
     */
    public Integer reportId;
    public String checkTime;
    public String serialNo;
    /**
     * These section references are independent and each may be null, so a read such as
     * face.faceReport.faceFinal needs a null check at every level.
     */
    public TongueDTO tongue;
    public FaceDTO face;
    public HandDTO hand;
    public CorporeityReportResDTO corporeityReportRes;
    public MjPatientDTO mjPatient;
    public ConsultationDTO consultation;
    /**
     * Also present on HandInfoDTO and TongueInfoDTO; the three values are separate fields and are
     * never synchronised.
     */
    public Integer mjType;
    public VisceraRisk visceraRisk;
    public TongueIndex tongueIndex;

    /**
     * Keeps each tongue finding as a single String, while TongueReportDTO keeps shape and fur
     * quality as lists with explanations.
     */
    public static class TongueIndex {
        public String tongueShape;
        public String tongueColour;
        public String tongueFurColour;
        public String tongueFurQuality;
    }

    /**
     * Primitive ints default to 0, so an unset score cannot be told apart from a real score of 0.
     */
    public static class VisceraRisk {
        public int lung;
        public int liver;
        public int kidney;
        public int spleen;
        public int heart;
    }

    public static class ConsultationDTO {
        /**
         * These are bare Integer values; no referenced report is loaded or resolved here.
         */
        public Integer lastTongueReport;
        public Integer lastFaceReport;
        public Integer lastHandReport;
        public ConsultationInfoDTO consultationInfo;
        public ConsultationReportDTO consultationReport;

        /**
         * Its serialNo, reportId and gmt timestamps are plain Strings or Integers with no parsing
         * or validation.
         */
        public static class ConsultationInfoDTO {
            public String serialNo;
            public String gmtCreate;
            public String gmtModified;
            public Integer consultationId;
            public Integer patientId;
            /**
             * The xunai ids are Strings while patientId is an Integer, so they cannot be compared
             * or swapped without conversion.
             */
            public String xunaiPatientId;
            public String xunaiEpartmeneId;
            public String xunaiRecordId;
            public Integer reportId;
            public Integer questionState;
        }

        public static class ConsultationReportDTO {
            public String chiefComplaint;
            public String createTime;
            /**
             * epartmeneId is an Integer here, but ConsultationInfoDTO stores xunaiEpartmeneId as a
             * String.
             */
            public Integer epartmeneId;
            public String epartmeneName;
            public String recordId;
            /**
             * tongueId and faceId are Strings here, whereas FaceInfoDTO.faceId is an Integer, so
             * matching them needs a conversion.
             */
            public String tongueId;
            public String faceId;
            public Integer status;
            public PatientDTO patient;
            public CorporeityResultDTO corporeityResult;
            /**
             * Both lists stay null when absent rather than empty, and they keep whatever order
             * they were filled in.
             */
            public List<ResultListDTO> resultList;
            public List<ProcessListDTO> processList;

            /**
             * Its types differ from MjPatientDTO: height is an Integer here but a Double there,
             * and bmi is an Integer here but the String bmiVal there.
             */
            public static class PatientDTO {
                public String patientName;
                public Integer patientAge;
                public Integer patientHeight;
                public Double patientWeight;
                public Integer bmi;
                public Integer patientSex;
            }

            public static class CorporeityResultDTO {
                public String recordNo;
                /**
                 * Reuses MasterDTO for both master and slave, so a field added to MasterDTO also
                 * appears in CorporeityReportDTO.
                 */
                public CorporeityReportResDTO.CorporeityReportDTO.MasterDTO master;
                public CorporeityReportResDTO.CorporeityReportDTO.MasterDTO slave;
                public Integer recordStatus;
            }

            public static class ResultListDTO {
                public Integer healthPlanId;
                public Integer scoreRatio;
                public String illnessName;
                public String illnessTypeName;
                public String familiarSymptom;
                public HealthPlanDataDTO healthPlanData;

                public static class HealthPlanDataDTO {
                    public HealthPlanDTO healthPlan;
                    /**
                     * Groups acupoints by day. Each AcupointListDTO also has its own day field,
                     * and nothing checks it against the enclosing day.
                     */
                    public List<AcupointDayListDTO> acupointDayList;

                    public static class HealthPlanDTO {
                        public Integer id;
                        public String name;
                        public String symptomsIntroduction;
                        public String clinicalExperience;
                        public String treatDetails;
                    }

                    public static class AcupointDayListDTO {
                        public Integer day;
                        public List<AcupointListDTO> acupointList;

                        public static class AcupointListDTO {
                            public Integer id;
                            public String name;
                            public Integer time;
                            public Integer day;
                            public String description;
                            public String pic;
                        }
                    }

                }
            }

            /**
             * A flat pair of Strings; answers are kept as text, not typed values.
             */
            public static class ProcessListDTO {
                public String questionName;
                public String answerValue;
            }
        }
    }

    public static class MjPatientDTO {
        public String gmtCreate;
        public String gmtModified;
        public Integer id;
        public String patientName;
        public String patientPhone;
        public Integer patientAge;
        public Integer patientSex;
        public Double patientHeight;
        public Double patientWeight;
        /**
         * Stored as a String, independent of the Double height and weight; nothing here derives it
         * from them.
         */
        public String bmiVal;
        public String deviceNo;
        public String xunaiPatientId;
        public String occupation;
    }

    public static class CorporeityReportResDTO {
        public CorporeityReportDTO corporeityReport;
        /**
         * Null when absent. Each stage keeps its question and answer as Strings.
         */
        public List<QuestionStagesDTO> questionStages;

        public static class CorporeityReportDTO {
            public String recordNo;
            /**
             * Separate from TongueReportDTO.medicineTotal; the two counts are not linked.
             */
            public Integer medicineTotal;
            public Integer recordStatus;
            public MasterDTO master;
            /**
             * Typed as MasterDTO, not SlaveDTO, so it has the same fields as master, including the
             * String typeCode.
             */
            public MasterDTO slave;

            public static class MasterDTO {
                /**
                 * typeCode and directionCode are Strings here; the nested TypeCodeDTO and
                 * DirectionCodeDTO declare no fields.
                 */
                public String typeCode;
                public String typeName;
                public String directionCode;
                public String directionName;
                public String inclination;
                public String features;
                public String commonDiseases;
                public String conditioning;
                public String dietaryAdvice;
                public String dietaryAdviceSuitable;
                public String dietaryAdviceAvoid;
                public String productRecommendText;
                public String itemRecommendText;
                public String conditioningOpinion;

                public static class TypeCodeDTO {
                }

                public static class DirectionCodeDTO {
                }
            }

            /**
             * Unlike MasterDTO, it has no product or item recommendation text and no
             * conditioningOpinion.
             */
            public static class SlaveDTO {
                public String typeName;
                public String directionCode;
                public String directionName;
                public String inclination;
                public String features;
                public String commonDiseases;
                public String conditioning;
                public String dietaryAdvice;
                public String dietaryAdviceSuitable;
                public String dietaryAdviceAvoid;
                /**
                 * Resolves to SlaveDTO's own empty TypeCodeDTO, not a String, so it can hold only
                 * an empty object or null.
                 */
                public TypeCodeDTO typeCode;

                public static class TypeCodeDTO {
                }

                public static class DirectionCodeDTO {
                }
            }
        }

        public static class QuestionStagesDTO {
            public String gmtCreate;
            public String gmtModified;
            public String question;
            public String answer;
            public Integer stageId;
            public Integer businessId;
            public String questionCode;
            /**
             * answerList and subjectOption are single Strings; any list structure inside them is
             * not parsed here.
             */
            public String answerList;
            public String subjectOption;
            public Integer id;
        }
    }

    public static class HandDTO {
        public HandInfoDTO handInfo;
        public HandReportDTO handReport;

        /**
         * Has the same field set as TongueInfoDTO, including tongueState, but is a distinct type,
         * so code written for one cannot take the other.
         */
        public static class HandInfoDTO {
            public String serialNo;
            public Integer mjType;
            public String gmtCreate;
            public String gmtModified;
            public String frontImg;
            public String bottomImg;
            /**
             * Single image paths sit beside list fields that are also Strings; splitting the lists
             * is left to whoever reads them.
             */
            public String frontImgList;
            public String bottomImgList;
            public Integer tongueState;
            public Integer reportId;
            public Integer id;
            public String notifyCode;
        }

        public static class HandReportDTO {
            public String leftHandPic;
            public String rightHandPic;
            public String colorResult;
            public String colorAnalysis;
            public String colorIncidence;
            public String lineNumExplain;
            /**
             * Null when no palm prints are present; each entry is four text fields.
             */
            public List<PalmPrintListDTO> palmPrintList;
            public String msg;
            public String notifyCode;

            public static class PalmPrintListDTO {
                public String name;
                public String definition;
                public String incidence;
                public String analysis;
            }
        }
    }

    /**
     * Follows the same info-plus-report pairing as HandDTO and TongueDTO.
     */
    public static class FaceDTO {
        public FaceInfoDTO faceInfo;
        public FaceReportDTO faceReport;

        public static class FaceInfoDTO {
            /**
             * An Integer here, while FaceReportDTO.faceId is a String.
             */
            public Integer faceId;
            public String xunaiFaceId;
            public String serialNo;
            public String faceImgPath;
            public String faceLeftImgPath;
            public String faceRightImgPath;
            public String gmtCreate;
            public String gmtModified;
            public String faceImgs;
            public String faceLeftImgs;
            public String faceRightImgs;
            public Integer reportId;
            public Integer questionState;
        }

        public static class FaceReportDTO {
            public String faceId;
            public String faceImgPath;
            public String faceLeftImgPath;
            public String faceRightImgPath;
            /**
             * An Integer flag, so it may be null. faceFinal is filled independently of it.
             */
            public Integer isFinalResult;
            public FaceFinalDTO faceFinal;
            public List<SubjectDTO> subject;

            public static class FaceFinalDTO {
                public String complexionBaseExplain;
                public EyeDTO eye;
                public ComplexionDTO complexion;
                /**
                 * ChloasmasDTO, ComedosDTO and FrecklesDTO have identical fields but are separate
                 * types, so shared handling needs copying or three code paths.
                 */
                public List<ChloasmasDTO> chloasmas;
                public List<ComedosDTO> comedos;
                public List<FrecklesDTO> freckles;
                /**
                 * Same shape as TongueReportDTO.ProgramDTO but a different type; the two are not
                 * assignable to each other.
                 */
                public ProgramDTO program;
                public SuggestDTO suggest;

                public static class EyeDTO {
                    public String eyeDiagnosticAnalysis;
                    public String eyeBagDiagnosticAnalysis;
                    public String result;
                    public String relatedHazards;
                }

                public static class ComplexionDTO {
                    public String complexionDetail;
                    public String diagnosticAnalysis;
                    public String affectingOrgan;
                    public String illnessHazard;
                    public String result;
                }

                public static class ChloasmasDTO {
                    public String typeName;
                    public String subTypeName;
                    public String chineseMedicine;
                    public String imgUrl;
                    public String illnessHazard;
                    public String illnessAnalysis;
                    public String illnessName;
                    public String diet;
                }

                public static class ComedosDTO {
                    public String typeName;
                    public String subTypeName;
                    public String chineseMedicine;
                    public String imgUrl;
                    public String illnessHazard;
                    public String illnessAnalysis;
                    public String illnessName;
                    public String diet;
                }

                public static class FrecklesDTO {
                    public String typeName;
                    public String subTypeName;
                    public String chineseMedicine;
                    public String imgUrl;
                    public String illnessHazard;
                    public String illnessAnalysis;
                    public String illnessName;
                    public String diet;
                }

                public static class ProgramDTO {
                    public String diseaseTags;
                    public String remarks;
                    public String symptomsIntroduction;
                    public String clinicalExperience;
                    public List<SpecificProgramDTO> specificProgram;

                    public static class SpecificProgramDTO {
                        public List<AcupointHealthDTO> acupointHealth;
                        public String moxibustionOrder;

                        public static class AcupointHealthDTO {
                            public String acupointName;
                            public String moxibustionDuration;
                            public String acupointPic;
                        }
                    }

                }

                public static class SuggestDTO {
                    public String medicine;
                    public String food;
                    public String foodBetter;
                    public String foodWorse;
                }
            }

            public static class SubjectDTO {
                public Integer subjectId;
                public Integer subjectType;
                public String subjectTitle;
                /**
                 * Each AnswerDTO repeats subjectId; nothing checks that it matches the enclosing
                 * subject.
                 */
                public List<AnswerDTO> answer;

                public static class AnswerDTO {
                    public Integer subjectId;
                    public Integer answerCode;
                    public String answerTitle;
                }
            }
        }
    }

    public static class TongueDTO {
        public TongueInfoDTO tongueInfo;
        public TongueReportDTO tongueReport;

        public static class TongueInfoDTO {
            public Integer id;
            public String serialNo;
            public Integer mjType;
            public String gmtCreate;
            public String gmtModified;
            public String frontImg;
            public String bottomImg;
            public String frontImgList;
            public String bottomImgList;
            public Integer tongueState;
            public Integer reportId;
            public String notifyCode;
        }

        public static class TongueReportDTO {
            public String subImage;
            public String tongueImage;
            /**
             * TongueImageResultDTO has no isAbnormal flag, unlike the shape, colour and fur types.
             */
            public List<TongueImageResultDTO> tongueImageResult;
            public List<TongueShapeDTO> tongueShape;
            /**
             * Colour and fur colour are single objects, while shape and fur quality are lists;
             * only the lists get the ReportItem helpers below.
             */
            public TongueColourDTO tongueColour;
            public TongueFurColourDTO tongueFurColour;
            public List<TongueFurQualityDTO> tongueFurQuality;
            public String explanation;
            public String subDiagProject;
            public String subDiagProjectDetail;
            public ProgramDTO program;
            public SuggestDTO suggest;
            public Integer medicineTotal;
            public String notifyCode;
            public String result;
            public String msg;

            /**
             * Builds a new list on every call, so changes to the result never touch tongueShape. A
             * null tongueShape gives an empty list, not null. For example, two shape entries give
             * two ReportItems in the same order, each with null as its first argument.
             */
            public List<ReportItem> getShapeList() {
                List<ReportItem> shapeList = new ArrayList<>();
                if (tongueShape != null) {
                    for (TongueReportDTO.TongueShapeDTO item : tongueShape) {
                        // Only type and explain are copied; isAbnormal is dropped. A null element
                        // in tongueShape throws NullPointerException when item.type is read.
                        shapeList.add(new ReportItem(null, item.type, item.explain));
                    }
                }
                return shapeList;
            }

            /**
             * Works the same way as getShapeList, over tongueFurQuality: a null list gives an
             * empty result, and each entry keeps only type and explain.
             */
            public List<ReportItem> getTongueFurQualityList() {
                List<ReportItem> shapeList = new ArrayList<>();
                if (tongueFurQuality != null) {
                    for (TongueReportDTO.TongueFurQualityDTO item : tongueFurQuality) {
                        shapeList.add(new ReportItem(null, item.type, item.explain));
                    }
                }
                return shapeList;
            }

            public static class SuggestDTO {
                public String medicine;
                public String food;
                public String foodBetter;
                public String foodWorse;
            }

            public static class ProgramDTO {
                public String diseaseTags;
                public String remarks;
                public String symptomsIntroduction;
                public String clinicalExperience;
                public List<SpecificProgramDTO> specificProgram;

                public static class SpecificProgramDTO {
                    public String moxibustionOrder;
                    public List<AcupointHealthDTO> acupointHealth;

                    public static class AcupointHealthDTO {
                        public String acupointName;
                        public String moxibustionDuration;
                        public String acupointPic;
                    }
                }
            }

            public static class TongueFurColourDTO {
                public String type;
                public String explain;
                /**
                 * Boxed Boolean, so it may be null; unboxing it in a condition would throw
                 * NullPointerException.
                 */
                public Boolean isAbnormal;
            }

            public static class TongueColourDTO {
                public String type;
                public String explain;
                public Boolean isAbnormal;
            }

            public static class TongueImageResultDTO {
                public String type;
                public String explain;
            }

            public static class TongueShapeDTO {
                public String type;
                public String explain;
                public Boolean isAbnormal;
            }

            public static class TongueFurQualityDTO {
                public String type;
                public String explain;
                public Boolean isAbnormal;
            }
        }
    }
}
