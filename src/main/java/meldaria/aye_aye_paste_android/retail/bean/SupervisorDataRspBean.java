package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

/**
 * @description 营运营指
 */
public class SupervisorDataRspBean {

    /**
     * Null when the payload omits it.
     */
    public ScoreDataDTO scoreData;
    /**
     * Despite the name, a single summary object; its patrol groups hold the actual task lists.
     */
    public ShopPatrolTaskHomePageVO todayTaskList;
    /**  督导员id */
    public Integer supervisorId;
    /**  督导员姓名 */
    public String supervisorName;
    /**  差评数量 */
    public BadCommentSimpleVO badCommentSimpleVO;

    /**
     * Non-static inner class: each instance needs an enclosing SupervisorDataRspBean, created as
     * outer.new BadCommentSimpleVO(). The same holds for every nested class in this file.
     */
    public class BadCommentSimpleVO {
        /**
         * Boxed count; it may be null independently of the list.
         */
        public Integer badCommentSimpleCount;
        public List<BadCommentSimpleDTO> badCommentSimpleList;

        public class BadCommentSimpleDTO {
            /**  差评ID */
            public Integer badCommentId;
            /**  差评Id */
            public Integer commentId;
            /**  门店名称 */
            public String shopName;
            /**  处理方式： 差评处理状态 1163001:处理中 1163002:结案关闭  1083001:未开始 1083002:已开始 1083003:已完成 */
            public String handleType;
            /**  差评处理状态 1163001:处理中 1163002:结案关闭 */
            public Integer status;
            /**  是否已读 */
            public Integer isRead;
            /**  创建时间 */
            public String createTime;
            /**  门店Id */
            public Integer shopId;
        }
    }

    /**
     * Float fields are null when absent, but cashAmount, incomeSuccess, cashSuccess and
     * incomeAmount are primitive double and read 0.
     */
    public class ScoreDataDTO {

        /**
         * Same field names as ShopManageBean.CommissionDataDTO but Float instead of double, so
         * values can be null.
         */
        public CommissionDataDTO commissionData;
        /**  人均消费 */
        public Float averageCustomerPriceAmount;
        /**  当日实收金额（支付类型[扫码 ShopCustomerForm  (O) 2支付类型]）=其他收入 */
        public Float cashTarget;
        /**  当日实收之星（会员支付类型[下单开卡 ShopOrder (O) 1虚拟商品类型] （                  赠送项目[OpenCardService (O) 业绩明细类型1]）） 套餐之星（套餐单品[PackageOrderItem (O) 1产品编码]）=项目之星 */
        public Float starIncome;
        /**  当日收入总额（类型=实收之星/实收总额） */
        public Float incomeTarget;
        /**  当日新客成交额（新老客类型=新客[OrderDistribution (O) 2新老类型] s实收总额） */
        public Float newCustomerTransactionAmount;
        /** 当日之员工卡之星款类型 1卡内消耗=[storeCard    ConsumeRecordFlow       propertyName] */
        public Float cardConsume;
        /**  当日项目收入（1021001周边[ OpenStoreCardAndServiceVO 商品类型] 类型大于=1021002项目  1022003赠送项目） */
        public Float serviceItemIncome;
        /**  当日新客服务人数（订单来源=其他订单1005006[ OpenCardAndServicePeripheralVO  (O) 订单来源]    【新老模式】=【新客专属 1078001】   支付类型[扫码 ShopCustomerForm  (O) 2支付类型]） */
        public Integer newCustomer;
        /**  当日零售收入（商品类型=1021003零售） */
        public Float retailIncome;
        /**  成功单量 (O)订单ID[OpenCardService 1订单ID]不能重复 （成功单[OpenCardAndServicePeripheralVO   (O) 3成功单  ]） */
        public Integer successPeopleCount;
        /**  实收总额（类型=（实收）2（有效卡扣） 2（实收之星） 3充值金额） */
        public double cashAmount;
        /**  本月收入实际奖励金额 */
        public double incomeSuccess;
        public double incomeAmount;
        /**  当日之员工卡总服务人数（分享门店人[ClerkSalaryStatisticsVO   (O) 1员工Id] ） */
        public Integer totalServicePeopleCount;
        /**  本月实收实际奖励金额 */
        public double cashSuccess;
        /**  当日新客成交单量（新老客类型=新客[OrderDistribution（O） 【对应codes值】） */
        public Integer newCustomerTransactionCount;

        public class CommissionDataDTO {
            /**  总金额 */
            public Float totalAmount;
            /**  到店佣金 */
            public Float storeManagerAmount;
            /**  开卡销售故金 */
            public Float openCardAmount;
            /**  零售金额 */
            public Float retailAmount;
            /**  之星金额 */
            public Float starAmount;
            /**  其他收入 */
            public Float manualAmount;
            /**  分享销售佣金 */
            public Float shareAmount;
        }
    }

    /**
     * waitTaskCount and totalTaskCount are primitives, so 0 when absent.
     */
    public class ShopPatrolTaskHomePageVO {
        /**  今日等待的巡店任务数量 */
        public int waitTaskCount;
        /**  总巡店任务数 */
        public int totalTaskCount;

        /**
         * Tasks grouped by patrolTime; each group carries its own todayTaskList.
         */
        public List<ShopPatrolTaskGroupVO> patrolTaskGroupList;

        public class ShopPatrolTaskGroupVO {
            public String patrolTime;

            public List<ShopPatrolTaskPageVO> todayTaskList;
            /**
             * status uses 1083001 to 1083003, the same codes that appear in handleType above.
             */
            public class ShopPatrolTaskPageVO {
                /**  巡店ID */
                public Integer patrolId;
                /**  督导员ID */
                public Integer supervisorId;
                /**  督导员姓名 */
                public String supervisorName;
                /**  督导员电话 */
                public String supervisorPhone;
                /**  巡店主题 */
                public String patrolName;
                /**  巡店内容 */
                public String patrolContent;
                /**  店铺Id */
                public Integer shopId;
                /**  店铺名字 */
                public String shopName;
                /**  店铺地址 */
                public String shopAddress;
                /**  巡店时间 */
                public String patrolTime;
                /**  完成时间 */
                public String completeTime;
                /**  创建时间 */
                public String gmtCreate;
                /**  巡店状态 1083001:未开始 1083002:已开始 1083003:已完成 */
                public Integer status;
                /**  店铺许可证 */
                public String licenseCode;
                /**  巡检反馈 */
                public String patrolFeedback;
            }
        }
    }

}
