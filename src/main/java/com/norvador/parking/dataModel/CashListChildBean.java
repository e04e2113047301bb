/*
 * Plain holder for one cash entry: ids, type and status codes, money amounts as floats, and names,
 * times, channel, number and notes as strings. Each getter and setter reads or writes its field
 * directly, with no checks or derived values. Fields never set read back as 0 for numbers and null
 * for strings.
 */
package com.norvador.parking.dataModel;

public class CashListChildBean {
    /**
     * id and mId are separate ints with independent accessors. The class does not relate them.
     */
    private int id;

    private int mId;

    /**
     * cashType and cashStatus are raw int codes, and this class defines no meaning for any value.
     * An unset field reads 0, which cannot be told apart from a real code of 0.
     */
    private int cashType;

    private String cashName;

    private String cashAccount;

    private int cashStatus;

    /**
     * The four amounts are floats, so decimals are stored approximately: 0.1f actually holds
     * 0.100000001. Sums or equality tests across these fields can be off by tiny fractions, so
     * round before display or comparison.
     */
    private float cashMoney;

    /**
     * The service, needed and actual amounts are stored as given. No amount here is computed from
     * the others, so any rule such as actual equals money minus service must already hold in the
     * data that was set.
     */
    private float cashServiceMoney;

    private float cashNeedMoney;

    private float cashActualMoney;

    private String cashChannel;

    /**
     * Times are kept as strings exactly as set; nothing parses them or checks their format.
     */
    private String applyTime;

    private String operationTime;

    private String cashNo;

    private String mPhone;

    private String processInstruction;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public int getCashType() {
        return cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    public String getCashName() {
        return cashName;
    }

    public void setCashName(String cashName) {
        this.cashName = cashName;
    }

    public String getCashAccount() {
        return cashAccount;
    }

    public void setCashAccount(String cashAccount) {
        this.cashAccount = cashAccount;
    }

    public int getCashStatus() {
        return cashStatus;
    }

    public void setCashStatus(int cashStatus) {
        this.cashStatus = cashStatus;
    }

    public float getCashMoney() {
        return cashMoney;
    }

    public void setCashMoney(float cashMoney) {
        this.cashMoney = cashMoney;
    }

    public float getCashServiceMoney() {
        return cashServiceMoney;
    }

    public void setCashServiceMoney(float cashServiceMoney) {
        this.cashServiceMoney = cashServiceMoney;
    }

    public float getCashNeedMoney() {
        return cashNeedMoney;
    }

    public void setCashNeedMoney(float cashNeedMoney) {
        this.cashNeedMoney = cashNeedMoney;
    }

    public float getCashActualMoney() {
        return cashActualMoney;
    }

    public void setCashActualMoney(float cashActualMoney) {
        this.cashActualMoney = cashActualMoney;
    }

    public String getCashChannel() {
        return cashChannel;
    }

    public void setCashChannel(String cashChannel) {
        this.cashChannel = cashChannel;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public String getCashNo() {
        return cashNo;
    }

    public void setCashNo(String cashNo) {
        this.cashNo = cashNo;
    }

    public String getmPhone() {
        return mPhone;
    }

    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getProcessInstruction() {
        return processInstruction;
    }

    /**
     * processInstruction is free text that stays null until it is set.
     */
    public void setProcessInstruction(String processInstruction) {
        this.processInstruction = processInstruction;
    }
}
