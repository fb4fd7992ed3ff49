/*
 * Carries group ranking data: a member count, a single MineBean entry and a list of RanksBean
 * entries. Both entry types hold a rank, a nickname, ratio text and a sign-in total. Everything is
 * reached through getData() first, which returns null until setData is called.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.List;

public class GroupRankingBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * members is an int held apart from ranks, so it need not equal ranks.size().
         */
        private int members;
        private MineBean mine;
        private List<RanksBean> ranks;

        public int getMembers() {
            return members;
        }

        public void setMembers(int members) {
            this.members = members;
        }

        public MineBean getMine() {
            return mine;
        }

        public void setMine(MineBean mine) {
            this.mine = mine;
        }

        public List<RanksBean> getRanks() {
            return ranks;
        }

        public void setRanks(List<RanksBean> ranks) {
            this.ranks = ranks;
        }

        /**
         * MineBean and RanksBean have the same four fields but are distinct classes. A MineBean
         * therefore cannot be placed in the ranks list, and copying one into the other goes field
         * by field.
         */
        public static class MineBean implements Serializable {
            /**
             * rank is a primitive int, so an unset rank reads 0.
             */
            private int rank;
            private String nickName;
            /**
             * ratio is text, not a number. Converting it with Double.parseDouble throws
             * NullPointerException on null and NumberFormatException on non-numeric text.
             */
            private String ratio;
            private int signInTotal;

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getRatio() {
                return ratio;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }

            public int getSignInTotal() {
                return signInTotal;
            }

            public void setSignInTotal(int signInTotal) {
                this.signInTotal = signInTotal;
            }
        }

        public static class RanksBean implements Serializable {
            private int rank;
            private String nickName;
            private String ratio;
            private int signInTotal;

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getRatio() {
                return ratio;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }

            public int getSignInTotal() {
                return signInTotal;
            }

            public void setSignInTotal(int signInTotal) {
                this.signInTotal = signInTotal;
            }
        }
    }
}
