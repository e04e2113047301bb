/*
 * Holds the money figures for a sent order (earnest, money, preferential amount and price markup),
 * together with the plate number, a reward flag and a reward amount.
 */
package com.norvador.parking.dataModel;

public class SendOrderResponse {
		private double earnest;
		private double money;
		private double preferentialAmount;
		private int priceMarkup;
		private String plateNumber;
		/**
		 * The reward amount is text while the other amounts are doubles, and nothing ties it to
		 * the reward flag, so an amount can be present while the flag is false.
		 */
		private String rewardMoney;
		private boolean reward;
		
		public boolean isReward() {
			return reward;
		}
		public void setReward(boolean reward) {
			this.reward = reward;
		}
		public String getRewardMoney() {
			return rewardMoney;
		}
		public void setRewardMoney(String rewardMoney) {
			this.rewardMoney = rewardMoney;
		}
		public double getEarnest() {
			return earnest;
		}
		public void setEarnest(double earnest) {
			this.earnest = earnest;
		}
		public double getMoney() {
			return money;
		}
		public void setMoney(double money) {
			this.money = money;
		}
		public double getPreferentialAmount() {
			return preferentialAmount;
		}
		public void setPreferentialAmount(double preferentialAmount) {
			this.preferentialAmount = preferentialAmount;
		}
		public int getPriceMarkup() {
			return priceMarkup;
		}
		public void setPriceMarkup(int priceMarkup) {
			this.priceMarkup = priceMarkup;
		}
		public String getPlateNumber() {
			return plateNumber;
		}
		public void setPlateNumber(String plateNumber) {
			this.plateNumber = plateNumber;
		}
		
		
}
